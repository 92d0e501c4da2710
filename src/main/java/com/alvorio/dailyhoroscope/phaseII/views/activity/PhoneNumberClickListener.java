/*
 * Checks the phone number typed into a checkout bottom sheet before payment can start. A failing
 * number shows an error inside the sheet and leaves it open. A passing number is saved to
 * preferences, the sheet is closed, and payment starts for the product name and id given to the
 * constructor. A status coroutine is then launched after the payment call.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.databinding.BottomSheetPhoneNumberBinding;
import com.alvorio.horoscope.tamil.R;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final BottomSheetPhoneNumberBinding binding;
    public final CheckoutActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final String productName;
    public final String productId;

    public PhoneNumberClickListener(BottomSheetPhoneNumberBinding binding, CheckoutActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, String productName, String productId) {
        this.binding = binding;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.productName = productName;
        this.productId = productId;
    }

    @Override
    public final void onClick(View view) {
        // Leading and trailing whitespace is trimmed first, so the length check below counts only
        // the characters in between.
        CharSequence phoneNumber = kotlin.text.StringsKt.trim(((EditText) binding.phoneNumberInput).getText());
        // Blank or empty input shows the mobile_error message and stops here.
        if (kotlin.text.StringsKt.isBlank(phoneNumber.toString()) || (phoneNumber.toString().length() == 0)) {
            binding.errorText.setVisibility(View.VISIBLE);
            ((TextView) binding.errorText).setText(activity.getString(R.string.mobile_error));
        } else {
            // Only the trimmed length is tested here; e.g. "12345" shows mobile_err, while any 10
            // or more characters pass to the save step.
            if (phoneNumber.length() < 10) {
                binding.errorText.setVisibility(View.VISIBLE);
                ((TextView) binding.errorText).setText(activity.getString(R.string.mobile_err));
            } else {
                // Hides any error left from an earlier attempt before moving on.
                binding.errorText.setVisibility(View.GONE);
                // The number is stored under the phoneNumber key before payment starts, so it is
                // kept even if payment does not complete.
                SharedPreferenceMethods.setToSharedPreference(activity, "phoneNumber", phoneNumber.toString());
                bottomSheet.dismiss();
                // Runs after the sheet is dismissed, with the name and id captured when the
                // listener was built.
                activity.startPayment(productName, productId);
                // Launched only after startPayment returns, passing the activity's lifecycle
                // scope, the IO dispatcher and a new PaymentStatusCoroutine to
                // CoroutineAndCipherStatics.launch.
                com.firebase.jobdispatcher.CoroutineAndCipherStatics.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), new CheckoutActivity.PaymentStatusCoroutine(activity, null), 2);
            }
        }
    }
}
