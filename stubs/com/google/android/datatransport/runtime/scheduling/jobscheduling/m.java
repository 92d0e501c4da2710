// Stand-in for datatransport's WorkInitializer (short name m; datatransport is not served): its
// synchronization guard (d) runs critical sections one at a time.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class m {
    public final SynchronizationGuard d = new SynchronizationGuard();

    public static final class SynchronizationGuard {
        /** runCriticalSection(section) */
        public synchronized void c(Runnable criticalSection) {
            criticalSection.run();
        }
    }
}
