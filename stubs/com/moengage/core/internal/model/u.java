// Stand-in for MoEngage's SdkInstance (short name u; MoEngage is not served): the instance's task
// handler (e) and logger (d).
package com.moengage.core.internal.model;

import com.moengage.core.internal.executor.d;
import com.moengage.core.internal.logger.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class u {
    public final TaskHandler e = new TaskHandler();
    public final f d = new f();

    /** MoEngage's TaskHandler: runs jobs off the caller's thread, one at a time. */
    public static final class TaskHandler {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "MoEngage-TaskHandler");
            thread.setDaemon(true);
            return thread;
        });

        /** execute(job) */
        public boolean a(d job) {
            executor.execute(job.c);
            return true;
        }

        /** submit(job) */
        public void b(d job) {
            executor.submit(job.c);
        }
    }
}
