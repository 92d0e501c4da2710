/*
 * Watches a text field. After each edit it marks the checkout input as changed and records whether
 * the text length exactly matches expectedLength.
 */
package com.payu.ui.view.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.payu.ui.viewmodel.CheckoutViewModel;

public final class InputLengthWatcher implements TextWatcher {
    public final CheckoutLayoutObserver owner;
    /**
     * Unboxed on each edit, so a null value throws NullPointerException.
     */
    public final Integer expectedLength;

    public InputLengthWatcher(CheckoutLayoutObserver owner, Integer expectedLength) {
        this.owner = owner;
        this.expectedLength = expectedLength;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // When the activity has no view model, edits are ignored.
        CheckoutViewModel checkoutViewModel = this.owner.getActivity().viewModel;
        if (checkoutViewModel != null) {
            String text = editable.toString();
            int expected = this.expectedLength;
            // Set on every edit, before validity is evaluated.
            checkoutViewModel.inputChanged.setValue(Boolean.TRUE);
            int length = text.length();
            boolean matches = false;
            // The match is exact, not a minimum. With expected 6, "12345" is invalid, "123456" is
            // valid and "1234567" is invalid again. Spaces count toward the length.
            if (length == expected) {
                matches = true;
            }

            if (matches) {
                checkoutViewModel.inputValid.setValue(Boolean.TRUE);
            } else {
                checkoutViewModel.inputValid.setValue(Boolean.FALSE);
            }

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
