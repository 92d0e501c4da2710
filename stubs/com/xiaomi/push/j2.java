// Stand-in for Xiaomi push's AckMessage action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class j2 implements c3 {
}
