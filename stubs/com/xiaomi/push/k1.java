// Stand-in for a Xiaomi push enum constant holder (Xiaomi SDK, not served), made as name and ordinal.
package com.xiaomi.push;

public class k1 {
    public k1(String name, int ordinal) {
    }
}
