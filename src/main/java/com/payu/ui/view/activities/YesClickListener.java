/*
 * Action 0 logs a "Yes" click on the checkout screen and asks the view model to confirm
 * cancellation. Any other action only dismisses the activity's dialog.
 */
package com.payu.ui.view.activities;

import android.view.View;

import androidx.activity.FindAstroLoginState;

import com.payu.ui.viewmodel.CheckoutViewModel;

public final class YesClickListener implements View.OnClickListener {
    public final int actionType;
    public final CheckoutActivity activity;

    public YesClickListener(CheckoutActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                FindAstroLoginState.logCheckoutClick(activity.getApplicationContext(), "Yes", "Checkout L1");
                CheckoutViewModel checkoutViewModel = activity.viewModel;
                // If the view model is null, the cancellation is skipped, but the click has
                // already been logged.
                if (checkoutViewModel != null) {
                    checkoutViewModel.confirmCancel();
                }
                break;
            default:
                CheckoutActivity.dismissDialog(this.activity);
                break;
        }
    }
}
