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
public final class r {
    /** Login screen. */
    public static AppCompatActivity m_2;
    public static LoginFragment n;
    /** Deep link to pass on; "" when there is none. */
    public static String o_2 = "";
    public static TextView p_2;
    public static Button q_3;
    public static EditText r_2;
    /** OTP request id of the last login. */
    public static String s;
    public static ProgressBar t_2;
    /** Terms/privacy screen. */
    public static AppCompatActivity u_2;
    public static TextView v;
    public static TextView w_2;
    public static View x;
    public static TextView y;
    public static TextView z_2;

    /** Screen visit: labels are {install source, screen, extra}. */
    public static void b0(Context context, String[] labels) {
        new FirebaseTracker().track(context, FirebaseTracker.MCA_VISIT, labels);
    }

    public static String H(Context context) {
        return new FirebaseTracker().getInstallSource(context);
    }

    /** Number of items left in the iterator. */
    public static int X(Iterator<String> iterator) {
        int count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return count;
    }

    /** Shows an error message. */
    public static void m(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** PayU checkout click event: the button label and the screen it was on. */
    public static void n(Context context, String label, String screen) {
        Log.i("PayUAnalytics", context.getPackageName() + " click: " + label + " on " + screen);
    }

    /** PayU checkout event: a Sodexo card option was selected. */
    public static void k(Context context, SodexoCardOption option, String extra) {
        n(context, "Sodexo", "Checkout L1");
    }
}
