// Stand-in for Xiaomi push's assemble-push type enum (Xiaomi SDK, not served).
package com.xiaomi.mipush.sdk;

public enum t {
    ASSEMBLE_PUSH_FCM
}
