// Stand-in for Xiaomi push's decoding failure exception (Xiaomi SDK, not served).
package com.xiaomi.mipush.sdk;

public class o extends Exception {
    public o(Throwable cause) {
        super(cause);
    }
}
