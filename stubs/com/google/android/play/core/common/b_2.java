// Stand-in for a Play Core internal object (Play Core, not served).
package com.google.android.play.core.common;

public class b_2 {
}
