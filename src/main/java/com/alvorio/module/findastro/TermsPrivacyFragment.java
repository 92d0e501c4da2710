package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter;

import kotlin.text.StringsKt;

/**
 * Shows either the terms text or the privacy text, depending on the "termsprivacy" argument.
 */
public final class TermsPrivacyFragment extends Fragment {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The activity is stored only when it is an AppCompatActivity. Otherwise the previously
        // stored value stays.
        if (context instanceof AppCompatActivity) {
            androidx.activity.r.u_2 = (AppCompatActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.terms_and_privacy_findastro_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are kept in shared static holders.
        androidx.activity.r.v = view.findViewById(ViewIds.termsprivacytext);
        androidx.activity.r.w_2 = view.findViewById(ViewIds.termsprivacytext2);
        androidx.activity.r.x = view.findViewById(ViewIds.backbtntermsandprivacy);
        androidx.activity.r.y = view.findViewById(ViewIds.textterms);
        androidx.activity.r.z_2 = view.findViewById(ViewIds.conditiontext);
        ComponentActivity activity = TermsPrivacyFragment.this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null)
                onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {

                    // Disables itself and hands the back press on to the activity.
                    @Override
                    public final void handleOnBackPressed() {
                        // Disabling first stops activity.onBackPressed from dispatching back into
                        // this same callback, which would loop.
                        setEnabled(false);
                        ComponentActivity activity = TermsPrivacyFragment.this.getActivity();
                        if( activity != null ) {
                            activity.onBackPressed();
                        }
                    }
                });
        }

        Bundle bundle = TermsPrivacyFragment.this.getArguments();
        // A missing bundle or key gives null, and that shows the privacy screen.
        String key = bundle != null ? bundle.getString("termsprivacy") : null;

        // The match is case-sensitive. A null key never matches.
        if(StringsKt.equals(key, "terms", false)) {

            TextView textView = androidx.activity.r.y;
            textView.setText(StringIds.termstext);

            TextView textView1 = androidx.activity.r.z_2;
            textView1.setText(StringIds.conditions);

            TextView textView2 = androidx.activity.r.v;
            textView2.setText(Html.fromHtml(getString(StringIds.termsfindastro)));

            TextView textView3 = androidx.activity.r.w_2;
            textView3.setText(Html.fromHtml(getString(StringIds.termsfindastro2)));

        } else {
            // This branch never sets the second body view, so it keeps its layout text.
            TextView textView = androidx.activity.r.y;
            textView.setText(StringIds.privacytext);

            TextView textView1 = androidx.activity.r.z_2;
            textView1.setText(StringIds.policytext);

            TextView textView2 = androidx.activity.r.v;
            textView2.setText(Html.fromHtml(getString(StringIds.privacyfindastro)));
        }

        View view1 = androidx.activity.r.x;
        view1.setOnClickListener(new ClickRouter(this, 11));
    }

    // The shared holders let go of the view tree and its activity with the view.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        androidx.activity.r.u_2 = null;
        androidx.activity.r.v = androidx.activity.r.w_2 = androidx.activity.r.y = androidx.activity.r.z_2 = null;
        androidx.activity.r.x = null;
    }

    // Nothing is saved for this screen.
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    public TermsPrivacyFragment() {
    }

}
