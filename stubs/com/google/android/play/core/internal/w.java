// Stand-in for a Play Core internal supplier interface (Play Core, not served).
package com.google.android.play.core.internal;

public interface w {
    Object zza();
}
