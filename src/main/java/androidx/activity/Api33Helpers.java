/*
 * Wraps two platform calls added in API 33, so callers must check the SDK level first: flags that
 * request manifest meta-data, and registering a back callback at overlay priority.
 */
package androidx.activity;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

public final class Api33Helpers {
    /**
     * Lookups with these flags include the manifest meta-data.
     */
    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, BackCallbackDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
