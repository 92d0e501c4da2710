/*
 * Handles a tap on a Sodexo card option. When the network is available, it logs the selection and
 * passes the option to the view model. When it is not, it dismisses the dialog, registers a
 * connectivity receiver and shows the no-internet message.
 */
package com.payu.ui.view.activities;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import androidx.activity.FindAstroLoginState;

import com.payu.base.models.SodexoCardOption;
import com.payu.ui.R;
import com.payu.ui.model.managers.NetworkStateManager;
import com.payu.ui.model.utils.CheckoutUtils;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class SodexoOptionClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    public final SodexoCardOption cardOption;

    public SodexoOptionClickListener(CheckoutActivity activity, SodexoCardOption cardOption) {
        this.activity = activity;
        this.cardOption = cardOption;
    }

    @Override
    public final void onClick(View view) {
        if (CheckoutUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
            FindAstroLoginState.logSodexoSelected(this.activity.getApplicationContext(), this.cardOption, null);
            CheckoutViewModel checkoutViewModel = this.activity.viewModel;
            if (checkoutViewModel != null) {
                checkoutViewModel.selectSodexoOption(this.cardOption);
            }
            // Returning here keeps the offline handling below from running after a successful
            // selection.
            return;
        }
        CheckoutActivity.dismissDialog(this.activity);
        // A new receiver replaces whatever NetworkStateManager.receiver held before, and each
        // offline tap creates and registers another one.
        NetworkStateManager.ConnectivityReceiver connectivityReceiver = NetworkStateManager.receiver = new NetworkStateManager.ConnectivityReceiver();
        Context context = this.activity.getApplicationContext();
        if (context != null) {
            // Registered on the application context, so the registration does not end with this
            // activity.
            context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        CheckoutUtils.showErrorMessage(this.activity.getApplicationContext().getString(R.string.payu_no_internet_connection), R.drawable.payu_no_internet, this.activity);
    }
}
