// Stand-in for Xiaomi push's UnSubscription action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class a3 implements c3 {
}
