// Stand-in for work-runtime's SystemAlarmDispatcher (short name e; work is not served): b runs its
// queued commands in order.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayDeque;

public class e {
    public final ArrayDeque<Runnable> commands = new ArrayDeque<>();

    /** processCommand(dispatcher) */
    public static void b(e dispatcher) {
        Runnable command;
        while ((command = dispatcher.commands.poll()) != null) {
            command.run();
        }
    }
}
