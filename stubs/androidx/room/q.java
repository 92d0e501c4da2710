// Stand-in for Room's InvalidationTracker.Observer (short name q; room is not served).
package androidx.room;

public abstract class q {
}
