// Stand-in for FirebaseMessaging (Firebase is not served): its context (d).
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context) {
        d = context;
    }
}
