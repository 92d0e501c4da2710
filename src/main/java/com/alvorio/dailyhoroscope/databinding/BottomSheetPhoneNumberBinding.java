/*
 * Holds the phone number sheet's views: inflate creates the layout with no parent so it can become
 * a bottom sheet dialog's content, and bind finds the input, the error text and the continue
 * button once by id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/bottom_sheet_phone_number.xml. */
public final class BottomSheetPhoneNumberBinding {
    private final LinearLayout rootView;
    public final View phoneNumberInput;
    public final View errorText;
    public final View continueButton;

    private BottomSheetPhoneNumberBinding(LinearLayout rootView, View phoneNumberInput, View errorText, View continueButton) {
        this.rootView = rootView;
        this.phoneNumberInput = phoneNumberInput;
        this.errorText = errorText;
        this.continueButton = continueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetPhoneNumberBinding inflate(LayoutInflater inflater) {
        // Because no parent is given, layout params declared on the root are not applied until a
        // container adds the view.
        return bind(inflater.inflate(R.layout.bottom_sheet_phone_number, null, false));
    }

    public static BottomSheetPhoneNumberBinding bind(View root) {
        return new BottomSheetPhoneNumberBinding((LinearLayout) root, root.findViewById(R.id.phoneNumberInput),
                root.findViewById(R.id.errorText), root.findViewById(R.id.continueButton));
    }
}
