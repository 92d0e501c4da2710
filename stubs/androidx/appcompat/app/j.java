// Stand-in for appcompat's AppCompatDelegateImpl (short name j, package-private in appcompat):
// W() is its onBackPressed(), the target of the API-33 back callback.
package androidx.appcompat.app;

public class j {
    /** onBackPressed(): closes the action mode or panel it shows; this one shows none. */
    public boolean W() {
        return false;
    }
}
