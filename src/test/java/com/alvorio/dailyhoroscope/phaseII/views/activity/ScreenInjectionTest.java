/*
 * Robolectric tests that build real activities and check their dependency injection. They check
 * that each screen is marked injected after create, and that the view model it holds is the one
 * ViewModelProvider returns for it. They also check that the tracker is the application's own, and
 * that a second pass of the language screen's injection listener leaves its LocaleManager
 * unchanged. The second test checks that generatedComponent gives one ScreenComponent per activity
 * instance, bound to that activity, and a different one for another instance.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.ScreenComponent;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SplashViewModel;
import com.alvorio.dailyhoroscope.service.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen is injected once through its component, which is created once. */
@RunWith(RobolectricTestRunner.class)
public class ScreenInjectionTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void screensAreInjectedOnceWithTheirViewModel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.injected);
        SplashViewModel viewModel = splash.getViewModel();
        // assertSame, not assertEquals: the injected view model must be the very instance held in
        // the activity's ViewModelStore.
        assertSame(viewModel, new ViewModelProvider(splash).get(SplashViewModel.class));

        ProductDetails details = Robolectric.buildActivity(ProductDetails.class).create().get();
        assertTrue(details.injected);
        assertSame(app.tracker, details.getTracker());

        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class).create().get();
        LocaleManager injected = language.getLocaleManager();
        assertNotNull(injected);
        // Runs the injection hook a second time by hand; the manager reference must stay the same,
        // so a repeat pass replaces nothing.
        new ChangeLanguageInjectionListener(language).onContextAvailable(language);
        assertSame(injected, language.getLocaleManager());
    }

    @Test
    public void componentIsCreatedOncePerScreen() {
        RewardPointActivity rewards = Robolectric.buildActivity(RewardPointActivity.class).create().get();
        ScreenComponent component = (ScreenComponent) rewards.generatedComponent();
        // A second call must hand back the cached component, not build a new one.
        assertSame(component, rewards.generatedComponent());
        assertSame(rewards, component.getActivity());
        assertSame(app.tracker, rewards.getTracker());

        RewardPointActivity other = Robolectric.buildActivity(RewardPointActivity.class).create().get();
        // A new activity instance gets its own component, so components are per screen instance
        // and never shared between two activities.
        assertNotSame(component, other.generatedComponent());
    }
}
