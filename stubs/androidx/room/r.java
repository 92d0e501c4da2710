// Stand-in for Room's RoomTrackingLiveData (short name r; room is not served): its database (a,
// whose e is the invalidation tracker), query (d), observer (e) and flags invalid (f), computing
// (g), registeredObserver (h).
package androidx.room;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class r<T> extends MutableLiveData<T> {
    public final Database a;
    public final Callable<T> d;
    public final q e;
    public final AtomicBoolean f = new AtomicBoolean(true);
    public final AtomicBoolean g = new AtomicBoolean(false);
    public final AtomicBoolean h = new AtomicBoolean(false);

    public r(Database database, Callable<T> computeFunction) {
        a = database;
        d = computeFunction;
        e = new q() {
        };
    }

    /** RoomDatabase: its invalidation tracker (e). */
    public static class Database {
        public final j e = new j();
    }
}
