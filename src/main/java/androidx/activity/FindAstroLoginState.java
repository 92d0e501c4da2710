package androidx.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.module.findastro.LoginFragment;
import com.payu.base.models.SodexoCardOption;

import java.util.Iterator;

/**
 * R8-merged static holder: the state of the find-astro login and terms screens, screen-visit
 * tracking, and small helpers used by the reports and PayU code.
 */
public final class FindAstroLoginState {
    /** Login screen. */
    public static AppCompatActivity loginActivity;
    public static LoginFragment loginFragment;
    /** Deep link to pass on; "" when there is none. */
    public static String deepLinkUrl = "";
    public static TextView signUpText;
    public static Button continueButton;
    public static EditText phoneInput;
    /** OTP request id of the last login. */
    public static String otpRequestId;
    public static ProgressBar loginProgress;
    /** Terms/privacy screen. */
    public static AppCompatActivity termsActivity;
    public static TextView termsPrivacyText;
    public static TextView termsPrivacyText2;
    public static View termsBackButton;
    public static TextView termsText;
    public static TextView conditionText;

    /** Screen visit: labels are {install source, screen, extra}. */
    public static void trackScreenVisit(Context context, String[] labels) {
        new FirebaseTracker().track(context, FirebaseTracker.MCA_VISIT, labels);
    }

    public static String getInstallSource(Context context) {
        return new FirebaseTracker().getInstallSource(context);
    }

    /** Number of items left in the iterator. */
    public static int countRemaining(Iterator<String> iterator) {
        int count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return count;
    }

    /** Shows an error message. */
    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** PayU checkout click event: the button label and the screen it was on. */
    public static void logCheckoutClick(Context context, String label, String screen) {
        Log.i("PayUAnalytics", context.getPackageName() + " click: " + label + " on " + screen);
    }

    /** PayU checkout event: a Sodexo card option was selected. */
    public static void logSodexoSelected(Context context, SodexoCardOption option, String extra) {
        logCheckoutClick(context, "Sodexo", "Checkout L1");
    }
}
