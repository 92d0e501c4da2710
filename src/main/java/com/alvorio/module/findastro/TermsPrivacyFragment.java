/*
 * Shows either the terms text or the privacy text, chosen by the "termsprivacy" string in the
 * fragment arguments. Attaching records the host activity in a static field of
 * FindAstroLoginState. Creating the view stores the screen's text views and back button there too,
 * then fills them from StringIds. Destroying the view clears every one of those fields. Until
 * onDestroyView runs, other code can reach this screen's views through them.
 */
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

public final class TermsPrivacyFragment extends Fragment {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only an AppCompatActivity host is recorded; any other context leaves the previous value
        // in place.
        if (context instanceof AppCompatActivity) {
            androidx.activity.FindAstroLoginState.termsActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.terms_and_privacy_findastro_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are kept in shared static holders.
        androidx.activity.FindAstroLoginState.termsPrivacyText = view.findViewById(ViewIds.termsprivacytext);
        androidx.activity.FindAstroLoginState.termsPrivacyText2 = view.findViewById(ViewIds.termsprivacytext2);
        androidx.activity.FindAstroLoginState.termsBackButton = view.findViewById(ViewIds.backbtntermsandprivacy);
        androidx.activity.FindAstroLoginState.termsText = view.findViewById(ViewIds.textterms);
        androidx.activity.FindAstroLoginState.conditionText = view.findViewById(ViewIds.conditiontext);
        ComponentActivity activity = TermsPrivacyFragment.this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            // Tied to the view lifecycle owner, so the callback is removed when the view is
            // destroyed and does not pile up across view recreations.
            if (onBackPressedDispatcher != null)
                onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {

                    // Disables itself and hands the back press on to the activity.
                    @Override
                    public final void handleOnBackPressed() {
                        // Disabling first matters because activity.onBackPressed() runs the
                        // dispatcher again. An enabled callback would catch that press and call
                        // itself in a loop.
                        setEnabled(false);
                        ComponentActivity activity = TermsPrivacyFragment.this.getActivity();
                        if( activity != null ) {
                            activity.onBackPressed();
                        }
                    }
                });
        }

        Bundle bundle = TermsPrivacyFragment.this.getArguments();
        // Missing arguments or a missing key give null, which leads to the privacy branch.
        String key = bundle != null ? bundle.getString("termsprivacy") : null;

        // Case-sensitive and null-tolerant: "terms" selects the terms branch, while null, "Terms"
        // or any other value selects privacy.
        if(StringsKt.equals(key, "terms", false)) {

            TextView termsText = androidx.activity.FindAstroLoginState.termsText;
            termsText.setText(StringIds.termstext);

            TextView conditionText = androidx.activity.FindAstroLoginState.conditionText;
            conditionText.setText(StringIds.conditions);

            TextView bodyText = androidx.activity.FindAstroLoginState.termsPrivacyText;
            // The string resource is read and parsed as HTML, so its markup shows as styling
            // instead of raw tags.
            bodyText.setText(Html.fromHtml(getString(StringIds.termsfindastro)));

            TextView bodyText2 = androidx.activity.FindAstroLoginState.termsPrivacyText2;
            bodyText2.setText(Html.fromHtml(getString(StringIds.termsfindastro2)));

        } else {
            // This branch fills three views; termsPrivacyText2 keeps whatever text the layout
            // gives it.
            TextView termsText = androidx.activity.FindAstroLoginState.termsText;
            termsText.setText(StringIds.privacytext);

            TextView conditionText = androidx.activity.FindAstroLoginState.conditionText;
            conditionText.setText(StringIds.policytext);

            TextView bodyText = androidx.activity.FindAstroLoginState.termsPrivacyText;
            bodyText.setText(Html.fromHtml(getString(StringIds.privacyfindastro)));
        }

        View backButton = androidx.activity.FindAstroLoginState.termsBackButton;
        backButton.setOnClickListener(new ClickRouter(this, 11));
    }

    // The shared holders let go of the view tree and its activity with the view.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        androidx.activity.FindAstroLoginState.termsActivity = null;
        // A chained assignment sets all four shared text view fields to null in one statement.
        androidx.activity.FindAstroLoginState.termsPrivacyText = androidx.activity.FindAstroLoginState.termsPrivacyText2 = androidx.activity.FindAstroLoginState.termsText = androidx.activity.FindAstroLoginState.conditionText = null;
        androidx.activity.FindAstroLoginState.termsBackButton = null;
    }

    // Nothing is saved for this screen.
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after
     * process death or a configuration change.
     */
    public TermsPrivacyFragment() {
    }

}
