// Stand-in for a material EndIconDelegate (short name d, internal): t(boolean) = animateIcon.
package com.google.android.material.textfield;

public class d {
    /** animateIcon(show) */
    public void t(boolean show) {
    }
}
