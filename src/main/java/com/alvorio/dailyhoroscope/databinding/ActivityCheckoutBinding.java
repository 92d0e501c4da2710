/*
 * Holds the checkout layout's views: inflate creates the tree with no parent, then bind casts the
 * root and looks up the proceed button and the payment status text once.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_checkout.xml. */
public final class ActivityCheckoutBinding {
    private final LinearLayout rootView;
    public final View proceedButton;
    public final TextView paymentStatus;

    private ActivityCheckoutBinding(LinearLayout rootView, View proceedButton, TextView paymentStatus) {
        this.rootView = rootView;
        this.proceedButton = proceedButton;
        this.paymentStatus = paymentStatus;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, the returned view is the layout's own root, which
     * bind then casts.
     */
    public static ActivityCheckoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_checkout, null, false));
    }

    public static ActivityCheckoutBinding bind(View root) {
        return new ActivityCheckoutBinding((LinearLayout) root, root.findViewById(R.id.proceedButton),
                root.findViewById(R.id.paymentStatus));
    }
}
