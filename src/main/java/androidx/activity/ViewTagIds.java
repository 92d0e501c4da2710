/*
 * Integer view-tag ids assigned in a static block, so they are not compile-time constants.
 */
package androidx.activity;

public final class ViewTagIds {
    public static final int report_drawn;
    public static final int view_tree_on_back_pressed_dispatcher_owner;

    static {
        report_drawn = 2131363205;
        view_tree_on_back_pressed_dispatcher_owner = 2131364003;
    }
}
