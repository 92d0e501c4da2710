// Stand-in for Crashlytics' AnalyticsEventLogger (Firebase, not served).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface a_2 {
    void o(Bundle bundle);
}
