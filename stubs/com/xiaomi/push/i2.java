// Stand-in for Xiaomi push's Target (Xiaomi SDK, not served).
package com.xiaomi.push;

public class i2 {
    public long d;
    public String e;
}
