/*
 * Holds the cart layout's views: inflate builds the tree without a parent and hands it to bind,
 * which keeps the root and finds the loading view once, so callers use fields instead of repeated
 * lookups.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_cart.xml. */
public final class ActivityCartBinding {
    private final FrameLayout rootView;
    public final View loadingView;

    private ActivityCartBinding(FrameLayout rootView, View loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCartBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_cart, null, false));
    }

    public static ActivityCartBinding bind(View root) {
        // The cast fails unless the layout's root is a FrameLayout.
        return new ActivityCartBinding((FrameLayout) root, root.findViewById(R.id.loadingView));
    }
}
