// Stand-in for PayU's com.payu.ui.model.utils.CheckoutUtils (PayU SDK, not served): network check and messages.
package com.payu.ui.model.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.payu.ui.model.models.SavedCardDisplay;
import com.payu.ui.view.activities.CheckoutActivity;

public final class CheckoutUtils {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showErrorMessage(String message, int drawable, CheckoutActivity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(String message, Integer code, CheckoutActivity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSavedCardDisplay(CheckoutActivity activity, View cardContainer, RelativeLayout bottomSheet, SavedCardDisplay display) {
        if (bottomSheet != null) {
            bottomSheet.setVisibility(View.VISIBLE);
        }
    }
}
