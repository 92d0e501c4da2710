// Stand-in for appcompat's TooltipCompatHandler (short name f1, package-private): c(boolean) = show.
package androidx.appcompat.widget;

public class f1 {
    /** show(fromTouch) */
    public void c(boolean fromTouch) {
    }
}
