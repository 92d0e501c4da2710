// Stand-in for Xiaomi push's Region enum (short name a_2).
package com.xiaomi.channel.commonutils.android;

public enum a_2 {
    Global
}
