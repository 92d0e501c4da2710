// Stand-in for MoEngage's entry point (not served): initialising the default instance creates the
// SDK instance (g0.c) through which the app's events and install status are sent.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.internal.g0;
import com.moengage.core.internal.model.u;

public final class MoEngage {
    public static final class Builder {
        public Builder(Application application, String appId) {
        }

        public MoEngage build() {
            return new MoEngage();
        }
    }

    public static synchronized void initialiseDefaultInstance(MoEngage moEngage) {
        if (g0.c == null) {
            g0.c = new u();
        }
    }
}
