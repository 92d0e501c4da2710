// Stand-in for MultiDex (short name a_2; multidex is not served): install(Context). From API 21 on
// the runtime loads every dex file itself, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class a_2 {
    public static void d(Context context) {
    }
}
