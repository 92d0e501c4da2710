/*
 * Robolectric tests of LifecycleDialog on a plain Activity: the lifecycle through show and
 * dismiss, back press through the dispatcher, the view-tree owners found from the content view,
 * and a saved-state round trip into a new dialog.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** androidx.activity.LifecycleDialog: a dialog that is its own lifecycle, back-press and saved-state owner. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void lifecycleFollowsShowAndDismiss() {
        // Theme 0 makes the dialog use the context's default dialog theme.
        LifecycleDialog dialog = new LifecycleDialog(activity, 0);
        List<Lifecycle.Event> events = new ArrayList<>();
        Lifecycle first = dialog.getLifecycle();
        // The cast picks LifecycleEventObserver as the lambda's interface, and every event is
        // recorded in order.
        first.addObserver((LifecycleEventObserver) (owner, event) -> events.add(event));

        dialog.show();
        // show() drives the lifecycle all the way to RESUMED.
        assertEquals(Lifecycle.State.RESUMED, first.getCurrentState());
        dialog.dismiss();

        assertEquals(Lifecycle.State.DESTROYED, first.getCurrentState());
        // dismiss() walks back down through every step to DESTROYED, so six events are recorded in
        // order.
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), events);
        // The stopped registry is dropped: the next access starts a new one.
        assertNotSame(first, dialog.getLifecycle());
    }

    @Test
    public void backPressGoesThroughTheDispatcher() {
        LifecycleDialog dialog = new LifecycleDialog(activity, 0);
        dialog.show();
        int[] handled = {0};
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handled[0]++;
            }
        };
        // Tied to the dialog's lifecycle while it is shown, so the callback starts out active.
        dialog.getOnBackPressedDispatcher().addCallback(dialog, callback);

        dialog.onBackPressed();
        assertEquals(1, handled[0]);
        // The enabled callback consumes the press, so the dialog stays open.
        assertTrue(dialog.isShowing());

        // With no enabled callback the dispatcher falls back to Dialog's own back press: cancel.
        callback.setEnabled(false);
        dialog.onBackPressed();
        assertEquals(1, handled[0]);
        // The count is unchanged and the dialog is closed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contentViewFindsTheOwners() {
        LifecycleDialog dialog = new LifecycleDialog(activity, 0);
        View content = new View(activity);
        dialog.setContentView(content);
        dialog.show();

        // Views inside the content find the dialog as their back-press owner and saved-state
        // owner.
        assertSame(dialog, ViewTreeOnBackPressedDispatcherOwner.get(content));
        assertSame(dialog, ViewTreeSavedStateRegistryOwner.get(content));
        dialog.dismiss();
    }

    @Test
    public void savedStateIsRestoredBeforeCreate() {
        LifecycleDialog dialog = new LifecycleDialog(activity, 0);
        dialog.show();
        Bundle value = new Bundle();
        value.putString("name", "kept");
        // The provider's bundle is saved under "state".
        dialog.getSavedStateRegistry().registerSavedStateProvider("state", () -> value);
        // The saved bundle holds the registry's contents along with Dialog's own state.
        Bundle saved = dialog.onSaveInstanceState();
        dialog.dismiss();

        LifecycleDialog restored = new LifecycleDialog(activity, 0);
        // Dialog.onRestoreInstanceState shows the dialog again when the saved state says it was
        // showing, which is why the new dialog reaches RESUMED.
        restored.onRestoreInstanceState(saved);

        assertEquals(Lifecycle.State.RESUMED, restored.getLifecycle().getCurrentState());
        // The saved state is ready to read once the dialog is created. consumeRestoredStateForKey
        // hands it out once, and a second call returns null.
        assertEquals("kept", restored.getSavedStateRegistry().consumeRestoredStateForKey("state").getString("name"));
        restored.dismiss();
    }
}
