package dbgcore;

import android.content.Intent;
import android.os.SystemClock;
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DbgCoreTest {
    @Test
    public void t() {
        System.out.println("DBG t0 " + SystemClock.uptimeMillis());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        c.create(); System.out.println("DBG create " + SystemClock.uptimeMillis() + " " + c.get().isDelayOver);
        c.start(); System.out.println("DBG start " + SystemClock.uptimeMillis() + " " + c.get().isDelayOver);
        c.postCreate(null).resume(); System.out.println("DBG resume " + SystemClock.uptimeMillis() + " " + c.get().isDelayOver);
        c.visible(); System.out.println("DBG visible " + SystemClock.uptimeMillis() + " " + c.get().isDelayOver);
        c.topActivityResumed(true); System.out.println("DBG top " + SystemClock.uptimeMillis() + " " + c.get().isDelayOver);
    }
}
