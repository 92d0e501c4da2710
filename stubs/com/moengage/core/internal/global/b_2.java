// Stand-in for MoEngage's GlobalResources (short name b_2): a() is its background executor.
package com.moengage.core.internal.global;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MoEngage-Global");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService a() {
        return executor;
    }
}
