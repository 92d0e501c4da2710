// Stand-in for a Smartlook internal task target (short name wd; Smartlook is not served).
package com.smartlook;

public class wd {
    /** The recorder's periodic step; there is no recording here. */
    public static void d(wd target) {
    }
}
