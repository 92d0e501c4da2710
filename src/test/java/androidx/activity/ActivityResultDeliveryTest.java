/*
 * Robolectric tests of ActivityResultDelivery. The registry's onLaunch only records request codes,
 * so a test can read back the code a launch got and deliver a result for it by hand. The contract
 * turns the input into an intent action and parses the action back, so strings pass through
 * unchanged.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** androidx.activity.ActivityResultDelivery: delivers an activity result once, or stores it while no callback is live. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultDeliveryTest {
    /**
     * Request codes given to onLaunch, in launch order.
     */
    private final List<Integer> launched = new ArrayList<>();
    /**
     * Results that reach the registered callback.
     */
    private final List<String> results = new ArrayList<>();

    private final ActivityResultRegistry registry = new ActivityResultRegistry() {
        @Override
        public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
                ActivityOptionsCompat options) {
            launched.add(requestCode);
        }
    };

    private final ActivityResultContract<String, String> contract = new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(input);
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            // A missing intent parses as null.
            return intent == null ? null : intent.getAction();
        }
    };

    @Test
    public void deliversOnce() {
        // Registering without a lifecycle owner makes the callback live at once.
        ActivityResultLauncher<String> launcher = registry.register("pick", contract, results::add);
        launcher.launch("open");
        int requestCode = launched.get(0);

        ActivityResultDelivery delivery = new ActivityResultDelivery(registry, requestCode, new ActivityResultContract.SynchronousResult<>("done"));
        // Running twice checks that a second run for the same launch adds nothing: the list ends
        // with one "done".
        delivery.run();
        delivery.run();

        assertEquals(List.of("done"), results);
    }

    @Test
    public void storesWhileNoCallbackIsLive() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        // createUnsafe skips the main-thread check. The one-slot array lets the owner and its
        // registry refer to each other.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> owner[0].getLifecycle());
        owner[0] = () -> lifecycle;
        // Registering with a lifecycle owner is allowed only before STARTED, and at CREATED the
        // callback is not yet live.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        registry.register("pick", owner[0], contract, results::add).launch("open");

        // With no live callback, the result is held instead of delivered.
        new ActivityResultDelivery(registry, launched.get(0), new ActivityResultContract.SynchronousResult<>("later")).run();
        assertEquals(List.of(), results);

        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // Reaching STARTED delivers the held result.
        assertEquals(List.of("later"), results);

        // An unknown request code is neither delivered nor stored.
        new ActivityResultDelivery(registry, launched.get(0) + 1, new ActivityResultContract.SynchronousResult<>("lost")).run();
        assertEquals(List.of("later"), results);
    }
}
