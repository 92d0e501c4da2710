// Stand-in for Hilt's ActivityComponentManager (short name a_2): builds the activity's component
// once, through the application (as Hilt's generated builder does), and hands it out from
// generatedComponent().
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import com.alvorio.dailyhoroscope.MyApplication;

public class a_2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private final Activity activity;
    private final Object componentLock = new Object();
    private volatile Object component;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = ((MyApplication) activity.getApplication()).createComponent(activity);
                }
            }
        }
        return component;
    }
}
