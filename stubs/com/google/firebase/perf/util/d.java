// Stand-in for Firebase Performance's Optional (short name d; Firebase is not served).
package com.google.firebase.perf.util;

public final class d<T> {
    private final T value;

    public d(T value) {
        this.value = value;
    }

    /** get() */
    public T a() {
        return value;
    }

    /** isAvailable() */
    public boolean b() {
        return value != null;
    }
}
