// Stand-in for Xiaomi push's thrift serializer (Xiaomi SDK, not served). The message stand-ins carry
// no fields, so a message is written as its type name and read back only into that type.
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;

public class b3 {
    public static byte[] c(c3 message) {
        return message == null ? null : message.getClass().getName().getBytes(StandardCharsets.UTF_8);
    }

    public static void b(c3 message, byte[] bytes) throws ej {
        if (!message.getClass().getName().equals(new String(bytes, StandardCharsets.UTF_8))) {
            throw new ej("bytes do not hold a " + message.getClass().getName());
        }
    }
}
