package androidx.activity;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alvorio.dailyhoroscope.view.prediction.fragment.PredictionFragment;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzes;
import com.payu.custombrowser.Bank;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class q {
    /**
     * Integer division truncates toward zero, so (7, 2, 1) gives 3 + 3 + 1 = 7. A divisor of 0
     * throws ArithmeticException.
     */
    public static int a(int value, int divisor, int offset) {
        int quotient = value / divisor;
        return quotient + quotient + offset;
    }

    /**
     * Overflow wraps around without error, and a null str throws NullPointerException.
     */
    public static int b(String str, int offset, int multiplier) {
        return (str.hashCode() + offset) * multiplier;
    }

    /**
     * The exception is only logged and returned, not thrown. The returned RemoteException carries
     * neither the message nor the cause.
     */
    public static RemoteException c(String message, Throwable cause) {
        zzcaa.zzh(message, cause);
        return new RemoteException();
    }

    /**
     * new StringBuilder(str) throws on a null first argument, while later null arguments are
     * appended as "null".
     */
    public static String d(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * The + operator turns null arguments into "null" and never throws.
     */
    public static String e(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String f(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String g(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String h(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String i(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * The boolean is appended as "true" or "false".
     */
    public static String j(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The map is updated before the resource lookup, so the entry stays even if getString throws.
     */
    public static String k(HashMap map, String key, String value, Context context, int resId) {
        map.put(key, value);
        return context.getResources().getString(resId);
    }

    /**
     * Any failure while building the list is rethrown as ServiceConfigurationError.
     */
    public static Iterator l() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new kotlinx.coroutines.android.b_2()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void m() {
    }

    public static void n(int first, int second, Class cls) {
        throw null;
    }

    public static void o(PredictionFragment fragment, int colorResId, TextView textView) {
        textView.setBackgroundColor(fragment.getResources().getColor(colorResId));
    }

    public static void p(com.payu.ui.view.fragments.a_2 fragment, int kind, MutableLiveData liveData,
            com.payu.ui.view.fragments.a_2 owner) {
        liveData.observe(owner, new com.payu.ui.view.fragments.b_2(fragment, kind));
    }

    /**
     * sb is changed in place, and a null exception message is appended as "null".
     */
    public static void q(Exception exception, StringBuilder sb, Bank bank, String key) {
        sb.append(exception.getMessage());
        bank.addEventAnalytics(key, sb.toString());
    }

    public static void r(String prefix, int number, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(number).toString());
    }

    public static void s(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Any failure while building the list is rethrown as ServiceConfigurationError.
     */
    public static Iterator t() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.a_2()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void u(String prefix, int number, String tag) {
        zzes.zzf(tag, new StringBuilder(prefix).append(number).toString());
    }
}
