// Stand-in for PayU's com.payu.ui.view.fragments.BankFragment (PayU SDK, not served): the offers list fragment.
package com.payu.ui.view.fragments;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.payu.ui.viewmodel.OfferSearchViewModel;

public class BankFragment extends Fragment {
    public OfferSearchViewModel offerSearchViewModel;

    public static void trackEvent(BankFragment fragment, String event) {
        Log.d("BankFragment", event);
    }
}
