// Stand-in for a class-init touch in androidx.core.app (short name a_2, hidden).
package androidx.core.app;

public final class a_2 {
    public static int a;
}
