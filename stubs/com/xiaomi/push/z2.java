// Stand-in for Xiaomi push's UnRegistration action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class z2 implements c3 {
}
