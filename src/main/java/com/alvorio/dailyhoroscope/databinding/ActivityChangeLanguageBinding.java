/*
 * Holds the change-language layout's views: inflate creates the tree unattached and passes it to
 * bind, which stores the root for setContentView and the loading view found by id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_change_language.xml. */
public final class ActivityChangeLanguageBinding {
    private final FrameLayout rootView;
    public final View loadingView;

    private ActivityChangeLanguageBinding(FrameLayout rootView, View loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityChangeLanguageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_change_language, null, false));
    }

    public static ActivityChangeLanguageBinding bind(View root) {
        // loadingView is null if no view in the layout has that id, and the cast throws if the
        // root is not a FrameLayout.
        return new ActivityChangeLanguageBinding((FrameLayout) root, root.findViewById(R.id.loadingView));
    }
}
