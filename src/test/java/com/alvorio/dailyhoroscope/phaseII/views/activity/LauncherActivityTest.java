/*
 * Starts LauncherActivity with three JSON strings stored in preferences and checks the Reports
 * tabs built from them. The checks go through the static ReportsTabHolder, which holds the
 * binding, the current page and the fragment. Tab labels show a count taken from each string, and
 * tab selection or ReportParentFragment.pageSelector moves the pager. setViewPagerStatus turns
 * swiping off, and the add-user button animates and starts UserAddActivity. Each test first clears
 * the view-model factory singleton and idles the main looper after setup.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.databinding.ReportParentBinding;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment;
import com.alvorio.horoscope.tamil.R;
import com.google.android.material.tabs.TabLayout;
import com.payu.socketverification.util.ReportsTabHolder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The home screen and its Reports tabs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** The view-model factory singleton keeps the first test's application. */
    @Before
    public void freshViewModelFactory() {
        // Clearing sInstance by reflection makes the next lookup build a new factory bound to this
        // test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    private LauncherActivity open(String reports, String transit, String combo) {
        Context context = RuntimeEnvironment.getApplication();
        // The activity reads these strings during setup, so they must be written before it is
        // built.
        SharedPreferenceMethods.setToSharedPreference(context, "reportsJsonData", reports);
        SharedPreferenceMethods.setToSharedPreference(context, "transitJsonData", transit);
        SharedPreferenceMethods.setToSharedPreference(context, "comboJsonData", combo);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String tab(int i) {
        // The static holder points to the latest binding, so this reads the tabs of the activity
        // opened last.
        return String.valueOf(ReportsTabHolder.binding.tabLayout.getTabAt(i).getText());
    }

    @Test
    public void homeShowsThreeTabsWithStoredCounts() {
        // The count follows the keys of products when that object is present: a, b and c give 3,
        // and the sibling key other is not counted. Transit has no products object, so its two
        // top-level keys give 2.
        open("{\"products\":{\"a\":1,\"b\":2,\"c\":3},\"other\":0}", "{\"t1\":1,\"t2\":2}",
                "{\"products\":{\"c1\":1}}");
        ReportParentBinding binding = ReportsTabHolder.binding;
        assertNotNull(binding);
        assertEquals(3, binding.tabLayout.getTabCount());
        assertEquals("Reports (3)", tab(0));
        assertEquals("Transit (2)", tab(1));
        assertEquals("Combo (1)", tab(2));
        // Once loading finishes, the progress bar is hidden and the pager is shown.
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.viewPager.getVisibility());
    }

    @Test
    public void malformedJsonLeavesCountUnset() {
        // Unparsable JSON and an empty string both leave a count of 0; one bad string does not
        // stop the others, and combo still counts 2.
        open("{not json", "", "{\"products\":{\"c1\":1,\"c2\":2}}");
        assertEquals("Reports (0)", tab(0));
        assertEquals("Transit (0)", tab(1));
        assertEquals("Combo (2)", tab(2));
    }

    @Test
    public void tabSelectionAndPageSelector() {
        open("{\"a\":1}", "{\"b\":1}", "{\"c\":1}");
        // Selecting tab 2 updates currentPage without any looper idle.
        ReportsTabHolder.binding.tabLayout.getTabAt(2).select();
        assertEquals(2, ReportsTabHolder.currentPage);
        // The page change is applied only after the looper is idled; only the first argument, the
        // page, is asserted here.
        ReportParentFragment.pageSelector.selectPage(1, 0, "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ReportsTabHolder.currentPage);
        assertEquals(1, ReportsTabHolder.binding.viewPager.getCurrentItem());
    }

    @Test
    public void pagingOffStopsSwipes() {
        LauncherActivity activity = open("{\"a\":1}", "{\"b\":1}", "{\"c\":1}");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) is reused for every check; the pager accepts it while
        // paging is on.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        assertTrue(ReportsTabHolder.binding.viewPager.onTouchEvent(down));
        ReportsTabHolder.fragment.setViewPagerStatus(false);
        // With paging off, both touch methods decline the event, so the pager neither scrolls nor
        // takes touches from its children.
        assertFalse(ReportsTabHolder.binding.viewPager.onTouchEvent(down));
        assertFalse(ReportsTabHolder.binding.viewPager.onInterceptTouchEvent(down));

        // the view rebuilt while the fragment stays attached still takes the status
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment reports = fm.findFragmentById(R.id.reportContainer);
        // commitNow runs each transaction at once; detach and attach rebuild the fragment's view
        // while the fragment itself is kept, so the holder then points to a new pager.
        fm.beginTransaction().detach(reports).commitNow();
        fm.beginTransaction().attach(reports).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt pager starts with paging on, even though it was off before the rebuild.
        assertTrue(ReportsTabHolder.binding.viewPager.onTouchEvent(down));
        ReportsTabHolder.fragment.setViewPagerStatus(false);
        assertFalse(ReportsTabHolder.binding.viewPager.onTouchEvent(down));
    }

    @Test
    public void addUserButtonBouncesAndOpensUserAdd() {
        LauncherActivity activity = open("", "", "");
        View button = activity.binding.addUserButton;
        // The click starts the animation and the next activity without a looper idle, so both can
        // be asserted at once.
        button.performClick();
        assertNotNull(button.getAnimation());
        assertEquals(UserAddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
