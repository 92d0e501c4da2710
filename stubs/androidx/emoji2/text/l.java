// Stand-in for emoji2's FontRequestEmojiCompatConfig (short name l) holding its private
// FontRequestMetadataLoader (b_2): context (a), lock (d), callback (h), retrieveFontInfo (d()),
// cleanUp (b()).
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class l {
    public static final class b_2 {
        public Context a;
        public FontRequest c;
        public final Object d = new Object();
        public EmojiCompat.MetadataRepoLoaderCallback h;

        /** retrieveFontInfo() */
        public FontsContractCompat.FontInfo d() throws PackageManager.NameNotFoundException {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, c);
            if (result.getStatusCode() != 0) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }

        /** cleanUp() */
        public void b() {
            synchronized (d) {
                // Only the callback is cleared here, whereas emoji2's cleanUp also unregisters its
                // font content observer and shuts down the executor it created.
                h = null;
            }
        }
    }
}
