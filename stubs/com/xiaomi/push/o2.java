// Stand-in for Xiaomi push's XmPushActionContainer (Xiaomi SDK, not served).
package com.xiaomi.push;

import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Map;

public class o2 {
    public x1 d;
    public boolean e;
    public boolean f;
    public ByteBuffer g;
    public String h;
    public String i;
    public i2 j;
    public MetaInfo k;
    public final BitSet l = new BitSet(2);

    // The action bytes.
    public byte[] a() {
        byte[] bytes = new byte[g.remaining()];
        g.duplicate().get(bytes);
        return bytes;
    }

    public static class MetaInfo {
        public Map<String, String> m;
    }
}
