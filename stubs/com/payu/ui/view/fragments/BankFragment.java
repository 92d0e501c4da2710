// Stand-in for PayU's com.payu.ui.view.fragments.BankFragment (PayU SDK, not served): the offers list fragment,
// with its search view model and its search and clear buttons.
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.payu.ui.R;
import com.payu.ui.view.activities.MultiActionClickListener;
import com.payu.ui.view.activities.SearchClickListener;
import com.payu.ui.viewmodel.OfferSearchViewModel;

public class BankFragment extends Fragment {
    public OfferSearchViewModel offerSearchViewModel;

    public static void trackEvent(BankFragment fragment, String event) {
        Log.d("BankFragment", event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        offerSearchViewModel = new ViewModelProvider(this).get(OfferSearchViewModel.class);
        View view = inflater.inflate(R.layout.payu_bank_fragment, container, false);
        view.findViewById(R.id.btnSearch).setOnClickListener(new SearchClickListener(this, 1));
        View clear = view.findViewById(R.id.btnClearSearch);
        clear.setOnClickListener(new MultiActionClickListener(this, 2));
        offerSearchViewModel.clearButtonVisible.observe(getViewLifecycleOwner(), visible -> clear.setVisibility(visible ? View.VISIBLE : View.GONE));
        return view;
    }
}
