// Stand-in for Xiaomi push's Notification request action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class r2 implements c3 {
}
