/*
 * Holds the product cart layout's views: inflate creates the tree unattached, and bind keeps the
 * FrameLayout root together with the loading view and the checkout button, each found once by id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_product_cart.xml. */
public final class ActivityProductCartBinding {
    private final FrameLayout rootView;
    public final View loadingView;
    public final View checkoutButton;

    private ActivityProductCartBinding(FrameLayout rootView, View loadingView, View checkoutButton) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.checkoutButton = checkoutButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityProductCartBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_product_cart, null, false));
    }

    public static ActivityProductCartBinding bind(View root) {
        // Both lookups search the whole tree under root, and a missing id leaves that field null
        // rather than failing here.
        return new ActivityProductCartBinding((FrameLayout) root, root.findViewById(R.id.loadingView),
                root.findViewById(R.id.checkoutButton));
    }
}
