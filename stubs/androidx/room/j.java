// Stand-in for Room's InvalidationTracker (short name j; room is not served): its observers, and
// WeakObserver (d).
package androidx.room;

import java.util.concurrent.CopyOnWriteArrayList;

public class j {
    public final CopyOnWriteArrayList<q> observers = new CopyOnWriteArrayList<>();

    /** addObserver(observer) */
    public void a(q observer) {
        observers.add(observer);
    }

    /** WeakObserver */
    public static class d extends q {
        public d(j tracker, q observer) {
        }
    }
}
