/*
 * Launches the manifest's launcher activity under Robolectric with native graphics, optionally as
 * a deep link or with push extras read from system properties, and walks the splash screen through
 * its timed stages. The main looper is advanced in steps. First the test checks that nothing
 * starts early. Then it advances 1.4 s for the fade-in, checks the version and title, and takes a
 * screenshot. Finally it advances 10 s so the splash routes on and finishes. The started intent
 * names the screen reached, and on a plain launch that screen must be the language choice.
 */
package com.alvorio.dailyhoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.horoscope.tamil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way Android does: the manifest's launcher activity, with an optional deep link
 * (-Dstart.uri=...) or push extras (-Dstart.extras="category_id=8;position=2"). Prints the screen
 * reached and writes target/screenshots/start.png of what the first screen showed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenRoutesOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving this intent finds the launcher from the manifest, so the test follows manifest
        // changes without naming the class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            // A deep link replaces the launch intent, but the activity built below is still the
            // launcher class resolved above.
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        String extras = System.getProperty("start.extras", "");
        // Pairs are separated by semicolons: "category_id=8;position=2" gives two String extras.
        // An empty property splits into one empty string, and a pair with no '=' (eq -1) or with
        // '=' first (eq 0) is skipped.
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                launch.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (!uri.isEmpty() || !extras.isEmpty()) {
            // a link or push opens an app that was launched before: its first launch is over
            SharedPreferenceMethods.isFirstTimeLaunch(context, "isFirstAppLaunch");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, launch).create().start().postCreate(null).resume();
        Activity splash = controller.get();
        // nothing opens before the splash delay
        assertNull(shadowOf(splash).getNextStartedActivity());
        // the title has faded in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));

        TextView version = splash.findViewById(R.id.tvVersion);
        // The version text is compared exactly, so a change to the build's version name breaks
        // this assert.
        assertEquals("V 2.0.4.6-Tam", version.getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.appTitle).getVisibility());
        assertEquals(context.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.appTitle)).getText().toString());
        // The screenshot is taken at 1.4 s, before routing, so it shows the splash and not the
        // next screen.
        screenshot(splash.getWindow().getDecorView(), new File("target/screenshots/start.png"));

        // 10 s is well past the splash delay; all work posted up to then runs, including the start
        // of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // When the splash starts nothing, the launcher itself is reported as the screen reached.
        String reached = next == null ? type.getName() : next.getComponent().getClassName();
        // routed once, and the splash is done
        assertTrue(splash.isFinishing());
        // A second call returns null, which shows that the splash started exactly one activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        System.out.println("Started " + type.getSimpleName() + " (splash: "
                + ((TextView) splash.findViewById(R.id.appTitle)).getText() + ", " + version.getText()
                + "), reached " + reached + (next == null ? "" : " with " + next.getExtras()));
        System.out.println("Screenshot: target/screenshots/start.png");
        // Only a plain launch has a known destination; runs with a link or extras just print where
        // they went.
        if (uri.isEmpty() && extras.isEmpty()) {
            // first launch: the language choice comes first
            assertEquals("com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity", reached);
            assertEquals("start", next.getStringExtra("from"));
        }
    }

    /**
     * Measures the view with EXACTLY specs at a fixed 360x640 pixels, so the image size does not
     * depend on the emulated display. It then lays the view out, draws it into an ARGB_8888 bitmap
     * and writes a PNG after creating the parent folders. For PNG the quality value 100 has no
     * effect.
     */
    static void screenshot(View root, File file) throws Exception {
        int width = 360, height = 640;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
