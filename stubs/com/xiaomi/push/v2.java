// Stand-in for Xiaomi push's SendMessage action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class v2 implements c3 {
}
