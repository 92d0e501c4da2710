// Stand-in for Xiaomi push's key helper (Xiaomi SDK, not served): the AES key bytes of a secret.
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;

public class b_2 {
    public static byte[] a(String secret) {
        return secret.getBytes(StandardCharsets.UTF_8);
    }
}
