/*
 * Static helpers that build strings with StringBuilder or concatenation, pass messages to logging
 * and analytics calls, and supply fixed one-element iterators of coroutine service
 * implementations. None of them keeps state. Several append into a builder the caller passes in,
 * so whatever the builder already held stays in front of the new text.
 */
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
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class StringHelpers {
    public static int twiceQuotientPlus(int value, int divisor, int offset) {
        // Division truncates toward zero before doubling: (7, 2, 1) gives 3 + 3 + 1 = 7, and (-7,
        // 2, 0) gives -6; a zero divisor throws ArithmeticException.
        int quotient = value / divisor;
        return quotient + quotient + offset;
    }

    /**
     * Overflow wraps around without error, and a null text throws NullPointerException.
     */
    public static int scaledHash(String text, int offset, int multiplier) {
        // For example, ("a", 1, 31) gives 97 + 1 = 98, and 98 times 31 = 3038.
        return (text.hashCode() + offset) * multiplier;
    }

    public static RemoteException logRemoteException(String message, Throwable cause) {
        // Logs through zzcaa and hands back a RemoteException with no message or cause; the caller
        // decides whether to throw it.
        zzcaa.zzh(message, cause);
        return new RemoteException();
    }

    /**
     * new StringBuilder(first) throws on a null first argument, while later null arguments are
     * appended as "null".
     */
    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatThree(String first, String second, String third) {
        // The + operator turns any null operand, the first included, into "null", so this method
        // does not share concatTwo's null rule.
        return first + second + third;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String appendTwoToString(StringBuilder sb, String first, String second) {
        // Appends into the caller's builder and returns all of its contents, earlier text
        // included.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendFourToString(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String appendBooleanCharToString(StringBuilder sb, boolean flag, char c) {
        // append(boolean) writes "true" or "false": (empty, true, ',') gives "true,".
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    public static String putAndGetString(HashMap map, String key, String value, Context context, int resId) {
        // The entry is stored before the resource lookup, so it stays in the map even when
        // getString throws for a missing id; the returned text is unrelated to the map.
        map.put(key, value);
        return context.getResources().getString(resId);
    }

    public static Iterator exceptionPreHandlers() {
        try {
            // Returns a fixed one-element iterator, and a failure while building the handler is
            // rethrown as ServiceConfigurationError, the error ServiceLoader iteration raises.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void doNothing() {
    }

    public static void failAlways(int first, int second, Class cls) {
        throw null;
    }

    public static void setBackgroundColorRes(PredictionFragment fragment, int colorResId, TextView textView) {
        textView.setBackgroundColor(fragment.getResources().getColor(colorResId));
    }

    public static void observeByKind(com.payu.ui.view.fragments.a_2 fragment, int kind, MutableLiveData liveData,
            com.payu.ui.view.fragments.a_2 owner) {
        liveData.observe(owner, new com.payu.ui.view.fragments.b_2(fragment, kind));
    }

    public static void addExceptionAnalytics(Exception exception, StringBuilder sb, Bank bank, String key) {
        // The message follows whatever sb already holds, and a null message is appended as "null"
        // before the text goes to analytics under key.
        sb.append(exception.getMessage());
        bank.addEventAnalytics(key, sb.toString());
    }

    public static void logDebugNumber(String prefix, int number, String tag) {
        // The number is appended to the prefix: ("count=", 3) logs "count=3" at debug level under
        // tag.
        Log.d(tag, new StringBuilder(prefix).append(number).toString());
    }

    public static void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        // Same appends as appendFourToString, but no String is built or returned.
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static Iterator mainDispatcherFactories() {
        try {
            // Same pattern as exceptionPreHandlers, with a single AndroidDispatcherFactory.
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void logAdsNumber(String prefix, int number, String tag) {
        // Builds the message the same way as logDebugNumber but sends it to zzes.zzf.
        zzes.zzf(tag, new StringBuilder(prefix).append(number).toString());
    }
}
