// Stand-in for Xiaomi push's Subscription action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class x2 implements c3 {
}
