/*
 * Small static helpers that build strings and StringBuilders, do integer and float arithmetic,
 * make one-entry maps and read-only map copies, set images and text colors from resources, unwrap
 * a binder from a Parcel, and forward calls into MoEngage and Firebase Performance code. The
 * methods keep no state of their own and work only on their arguments. Values are appended in
 * argument order, and methods that return a StringBuilder leave it open for more appends.
 */
package androidx.activity;

import com.moengage.core.internal.model.u;
import com.moengage.core.internal.t;

public final class StringBuilderHelpers {

    public static void appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /**
     * Multiplies first, then divides with truncation toward zero, then adds: base 7, num 3, den 2,
     * offset 1 gives 21 / 2 = 10, plus 1 = 11. A den of zero throws ArithmeticException, and base
     * * num can overflow int before the division.
     */
    public static int scaleAndOffset(int base, int num, int den, int offset) {
        return ((base * num) / den) + offset;
    }

    /**
     * Scales the difference and then shifts it: a 5, b 2, factor 0.5, base 10 gives 3 * 0.5 + 10 =
     * 11.5.
     */
    public static float scaleDeltaOffset(float a, float b, float factor, float base) {
        return ((a - b) * factor) + base;
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The three looked-up strings are discarded, so the lookups only check the ids; an unknown id
     * throws Resources.NotFoundException. The returned object is the fragment's Resources, not the
     * one passed in.
     */
    public static android.content.res.Resources getResourcesChecked(android.content.res.Resources resources, int idA, com.alvorio.dailyhoroscope.view.prediction.fragment.PredictionFragment fragment, int idB, int idC) {
        resources.getString(idA);
        fragment.getResources().getString(idB);
        fragment.getResources().getString(idC);
        return fragment.getResources();
    }

    /**
     * Reads a strong binder at the parcel's current position and wraps it. The parcel is recycled
     * before returning, so the caller must not touch it afterward.
     */
    public static com.google.android.gms.dynamic.IObjectWrapper readBinderWrapper(android.os.Parcel p) {
        com.google.android.gms.dynamic.IObjectWrapper asInterface = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return asInterface;
    }

    /**
     * The capacity only presizes the builder and never cuts the text: capacity 4 with "id=" and 42
     * still gives "id=42".
     */
    public static String concatWithCapacity(int capacity, String s, int n) {
        return new StringBuilder(capacity).append(s).append(n).toString();
    }

    public static String appendChar(String base, char c) {
        return new StringBuilder(base).append(c).toString();
    }

    public static String appendInt(String base, int n) {
        return new StringBuilder(base).append(n).toString();
    }

    public static String appendLong(String base, long n) {
        return new StringBuilder(base).append(n).toString();
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text after the returned
     * snapshot is taken.
     */
    public static String appendIntCharToString(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringCharToString(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder buildTriple(String s, int n, String s2) {
        return new StringBuilder(s).append(n).append(s2);
    }

    public static StringBuilder buildFive(String s, int n, String s2, int n2, String s3) {
        return new StringBuilder(s).append(n).append(s2).append(n2).append(s3);
    }

    public static StringBuilder buildPair(String s, String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    public static StringBuilder buildTripleStrings(String s, String s2, String s3) {
        return new StringBuilder(s).append(s2).append(s3);
    }

    public static StringBuilder buildFiveStrings(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Returns a mutable HashMap that holds exactly one entry.
     */
    public static java.util.HashMap singletonMap(String key, String value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Copying first means later changes to the argument do not show through the returned map. Any
     * write to the returned map throws UnsupportedOperationException.
     */
    public static java.util.Map unmodifiableCopy(java.util.HashMap map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap(map));
    }

    public static void doNothing() {
    }

    public static void setImageFromResource(android.content.Context ctx, int resId, android.widget.ImageView target) {
        // Uses the theme-less getDrawable(int), so an unknown id throws
        // Resources.NotFoundException before the image changes.
        target.setImageDrawable(ctx.getResources().getDrawable(resId));
    }

    public static void setImageAndTextColor(android.widget.ImageView imageView, int drawableRes, android.view.View colorView, int colorRes, android.widget.TextView textView) {
        imageView.setImageResource(drawableRes);
        // The color is resolved through colorView's resources, not through textView's.
        textView.setTextColor(colorView.getResources().getColor(colorRes));
    }

    public static void failAlways(Object a, int b, int c, int d) {
        throw null;
    }

    /**
     * Returns only for null; any other value, of any type, throws ClassCastException.
     */
    public static void assertNull(Object x) {
        if (x != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The same check for the task runner's kind 5: returns only for null.
     */
    public static void assertNullTarget(Object x) {
        assertNull(x);
    }

    public static void dispatchEvent(t provider, u instance, android.content.Context ctx, String tag, com.moengage.core.d payload) {
        // getClass() here acts only as a null check: a null provider throws NullPointerException
        // before anything is sent. The provider is otherwise unused, because the controller comes
        // from the static lookup on instance.
        provider.getClass();
        t.e(instance).d(ctx, tag, payload);
    }

    public static void recordTimerMetrics(com.google.firebase.perf.util.Timer timer, com.google.firebase.perf.metrics.a_2 metricBuilder, com.google.firebase.perf.metrics.a_2 loggedBuilder) {
        // The timer's reading is stored in metricBuilder before loggedBuilder is passed on. When
        // both arguments are the same builder, it therefore carries that reading when it is
        // logged.
        metricBuilder.k(timer.a());
        com.google.firebase.perf.network.h.c(loggedBuilder);
    }
}
