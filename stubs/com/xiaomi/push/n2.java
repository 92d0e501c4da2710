// Stand-in for Xiaomi push's SetConfig / Command action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class n2 implements c3 {
}
