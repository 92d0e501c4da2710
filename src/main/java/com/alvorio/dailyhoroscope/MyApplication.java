package com.alvorio.dailyhoroscope;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.alvorio.dailyhoroscope.phaseII.utils.ApplicationLifecycleObserver;
import com.alvorio.dailyhoroscope.service.PushNavigationListener;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.tamil.R;
import com.moengage.core.MoEngage;
import com.moengage.pushbase.MoEPushHelper;

public class MyApplication extends Application {
    public static MyApplication instance;

    /** The app-wide analytics tracker that the screen components hand to their screens. */
    public final FirebaseTracker tracker = new FirebaseTracker();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex install
        new androidx.activity.MoreTaskDispatcher(this, 11).run();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MoEngage.initialiseDefaultInstance(new MoEngage.Builder(this, getString(R.string.moengage_appid)).build());
        // Install / update status for MoEngage
        new androidx.activity.TaskDispatcher(this, 6).run();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifecycleObserver(this));
        MoEPushHelper.getInstance().registerMessageListener(new PushNavigationListener());
    }

    /** Builds the component of one screen, as Hilt's generated activity component builder would. */
    public ScreenComponent createComponent(Activity activity) {
        return new ScreenComponent(this, activity);
    }
}
