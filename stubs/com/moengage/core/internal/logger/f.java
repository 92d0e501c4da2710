// Stand-in for MoEngage's Logger (short name f; a_2 = its companion): writes each message to the
// log with tag "MoEngage". Levels: 0 info, 1 error, 2 warning, others verbose.
package com.moengage.core.internal.logger;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class f {
    public static final Companion a_2 = new Companion();

    /** log(level, throwable, message) of an SDK instance's logger. */
    public void a(int level, Throwable throwable, Function0<?> message) {
        a_2.a(level, throwable, message);
    }

    public static final class Companion {
        /** print(level, message) with the SDK's default flags. */
        public void b(int level, Function0<?> message, int flags) {
            log(level, null, message);
        }

        /** print(level, throwable, message) */
        public void a(int level, Throwable throwable, Function0<?> message) {
            log(level, throwable, message);
        }

        private void log(int level, Throwable throwable, Function0<?> message) {
            String text = String.valueOf(message.invoke());
            switch (level) {
                case 0:
                    Log.i("MoEngage", text, throwable);
                    break;
                case 1:
                    Log.e("MoEngage", text, throwable);
                    break;
                case 2:
                    Log.w("MoEngage", text, throwable);
                    break;
                default:
                    Log.v("MoEngage", text, throwable);
            }
        }
    }
}
