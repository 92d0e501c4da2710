/*
 * Holds the launcher layout's views: inflate creates the tree without a parent, and bind keeps the
 * LinearLayout root and the add-user button, found once by id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_launcher.xml. */
public final class ActivityLauncherBinding {
    private final LinearLayout rootView;
    public final View addUserButton;

    private ActivityLauncherBinding(LinearLayout rootView, View addUserButton) {
        this.rootView = rootView;
        this.addUserButton = addUserButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_launcher, null, false));
    }

    public static ActivityLauncherBinding bind(View root) {
        // addUserButton stays null when no view carries that id, and the root cast requires a
        // LinearLayout.
        return new ActivityLauncherBinding((LinearLayout) root, root.findViewById(R.id.addUserButton));
    }
}
