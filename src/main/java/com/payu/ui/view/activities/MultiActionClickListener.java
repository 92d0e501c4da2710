/*
 * A click listener with three actions chosen by actionType. target is cast to the type each action
 * needs. Action 0 takes a CheckoutActivity, logs a "No" click and sets noClicked. Action 1 takes a
 * RelativeLayout and gives it focus. Any other value takes a BankFragment, logs "Search Cleared"
 * and resets its offer search. A target of the wrong type throws ClassCastException on click.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.FindAstroLoginState;

import com.payu.ui.view.fragments.BankFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;
import com.payu.ui.viewmodel.OfferSearchViewModel;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public MultiActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                CheckoutActivity activity = (CheckoutActivity) target;
                FindAstroLoginState.logCheckoutClick(activity.getApplicationContext(), "No", "Checkout L1");
                CheckoutViewModel checkoutViewModel = activity.viewModel;
                if (checkoutViewModel != null) {
                    // The flag is set only when the view model exists. The click is logged either
                    // way.
                    checkoutViewModel.noClicked.setValue(true);
                }
                break;
            case 1:
                ((RelativeLayout) target).requestFocus();
                break;
            default:
                BankFragment fragment = (BankFragment) target;
                BankFragment.trackEvent(fragment, "Search Cleared");
                OfferSearchViewModel offerSearchViewModel = fragment.offerSearchViewModel;
                if (offerSearchViewModel != null) {
                    // Empties the search text, raises the reset flag and hides the clear button,
                    // in that order.
                    offerSearchViewModel.searchText.setValue("");
                    offerSearchViewModel.resetRequested.setValue(true);
                    offerSearchViewModel.clearButtonVisible.setValue(false);
                }
                break;
        }
    }
}
