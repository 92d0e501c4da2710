/*
 * Action 0 dismisses the CheckoutActivity's dialog. Any other action treats target as a
 * BankFragment, logs "Search" and updates its offer search state: search stops, the clear button
 * hides, the list shows, the selection resets and a results notification fires.
 */
package com.payu.ui.view.activities;

import android.view.View;

import com.payu.ui.view.fragments.BankFragment;
import com.payu.ui.viewmodel.OfferSearchViewModel;

public final class SearchClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public SearchClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                CheckoutActivity.dismissDialog((CheckoutActivity) target);
                break;
            default:
                BankFragment fragment = (BankFragment) target;
                BankFragment.trackEvent(fragment, "Search");
                OfferSearchViewModel offerSearchViewModel = fragment.offerSearchViewModel;
                if (offerSearchViewModel != null) {
                    offerSearchViewModel.searchInProgress.setValue(false);
                    offerSearchViewModel.clearButtonVisible.setValue(false);
                    offerSearchViewModel.listVisible.setValue(true);
                    // -1 lies outside every list index, so no row stays selected.
                    offerSearchViewModel.selectedIndex.setValue(-1);
                    offerSearchViewModel.notifyResults.setValue(true);
                }
                break;
        }
    }
}
