// Stand-in for fragment's FragmentTransition (short name d0, internal): c = setViewVisibility.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class d0 {
    public static void c(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
