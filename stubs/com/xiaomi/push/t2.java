// Stand-in for Xiaomi push's Registration action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class t2 implements c3 {
}
