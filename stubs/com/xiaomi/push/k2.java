// Stand-in for Xiaomi push's Notification action message (Xiaomi SDK, not served).
package com.xiaomi.push;

import java.util.BitSet;

public class k2 implements c3 {
    public final BitSet n = new BitSet(1);
}
