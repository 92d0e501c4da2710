/*
 * Holds the splash layout's views: inflate creates the tree with no parent, and bind keeps the
 * FrameLayout root and the two text views for the title and the version, found once by id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_splash.xml. */
public final class ActivitySplashBinding {
    private final FrameLayout rootView;
    public final TextView appTitle;
    public final TextView tvVersion;

    private ActivitySplashBinding(FrameLayout rootView, TextView appTitle, TextView tvVersion) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.tvVersion = tvVersion;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View root) {
        // A view under either id that is not a TextView throws ClassCastException at this call.
        return new ActivitySplashBinding((FrameLayout) root, root.findViewById(R.id.appTitle),
                root.findViewById(R.id.tvVersion));
    }
}
