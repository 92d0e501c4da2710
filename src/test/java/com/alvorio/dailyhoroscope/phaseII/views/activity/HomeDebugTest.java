package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.alvorio.horoscope.tamil.R;
import com.payu.socketverification.util.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeDebugTest {
    private void once(String tag) {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods.setToSharedPreference(c, "reportsJsonData", tag.equals("a") ? "{\"x\":1,\"y\":1,\"z\":1}" : "{bad");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.reportContainer);
        System.out.println("DBG " + tag + " frag=" + f + " view=" + (f == null ? null : f.getView()) + " f3root=" + (a_2.f_3 == null ? null : a_2.f_3.getRoot()) + " pref=" + com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods.getFromSharedPreference(activity, "reportsJsonData") + " vm=" + ((com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment) f).getViewModel().getReportsCount().getValue() + " tab=" + a_2.f_3.tabLayout.getTabAt(0).getText() + " vmid=" + System.identityHashCode(((com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment) f).getViewModel()) + " vmctx=" + ((com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment) f).getViewModel().getContext() + " app=" + c + " vmpref=" + com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods.getFromSharedPreference(((com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment) f).getViewModel().getContext(), "reportsJsonData") + " actapp=" + activity.getApplication() + " actappctx=" + activity.getApplicationContext() + " appctx=" + c.getApplicationContext() + " state=" + (f == null ? null : f.getLifecycle().getCurrentState()));
    }
    @Test public void a() { once("a"); }
    @Test public void b() { once("b"); }
}
