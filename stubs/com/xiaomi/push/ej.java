// Stand-in for Xiaomi push's thrift TException (Xiaomi SDK, not served).
package com.xiaomi.push;

public class ej extends Exception {
    public ej(String message) {
        super(message);
    }
}
