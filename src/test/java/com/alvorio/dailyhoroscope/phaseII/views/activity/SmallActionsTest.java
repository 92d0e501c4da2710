/*
 * Robolectric tests for small UI actions: closing a dialog shown by DialogHostFragment, click
 * handlers that start or finish screens or clear the support attachment, and how
 * ChooseCompatabilityProfileActivity loads the saved profile list. The choose helper writes a
 * profiles JSON string to shared preferences, starts the activity with position 1 and drains the
 * main looper, so the observer has run before the assertions. A static field of the view-model
 * factory is reset before every test.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserEditActivity;
import com.alvorio.dailyhoroscope.view.compatibility.CompatibilityWebView;
import com.alvorio.dailyhoroscope.view.prediction.activity.GetSupportActivity;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DialogHostFragment;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.tamil.R;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** Dialog dismiss, the click routes and the compatibility profile loader. */
@RunWith(RobolectricTestRunner.class)
public class SmallActionsTest {

    /** The view-model factory singleton keeps the first test's application. */
    @Before
    public void freshViewModelFactory() {
        // sInstance is not public, hence reflection; setting it to null makes the factory be
        // created again on next use, bound to the application of the current test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @Test
    public void dialogCloseButtonDismisses() {
        UserEditActivity host = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        DialogHostFragment fragment = new DialogHostFragment();
        // commitNow adds the fragment synchronously, so no transaction is still pending when
        // showDialog is called.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "dialogs").commitNow();
        Dialog dialog = fragment.showDialog("Info");
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The dialog's first content child is taken as its close view; one click on it must
        // dismiss the dialog.
        content.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clickRoutes() {
        // 4: edit -> the user list, the edit screen finishes
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.allProfilesButton).performClick();
        // getNextStartedActivity pops the newest started intent from the shadow; its component
        // class name tells which screen was opened.
        assertEquals(UserListAll.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // 5: the web view closes
        CompatibilityWebView web = Robolectric.buildActivity(CompatibilityWebView.class).setup().get();
        web.findViewById(R.id.closeButton).performClick();
        assertTrue(web.isFinishing());
        // 6: the support attachment is cleared
        GetSupportActivity support = Robolectric.buildActivity(GetSupportActivity.class).setup().get();
        // The fields are set directly to put the screen in the state with an attachment shown,
        // which the remove button must undo on all three points checked below.
        support.selectedAttachment = Uri.parse("content://files/1");
        support.attachmentName.setText("1");
        support.attachmentLayout.setVisibility(View.VISIBLE);
        support.findViewById(R.id.removeAttachment).performClick();
        assertEquals(View.GONE, support.attachmentLayout.getVisibility());
        assertEquals("", support.attachmentName.getText().toString());
        assertNull(support.selectedAttachment);
        // 7: add profile -> the new-profile form
        UserListAll list = Robolectric.buildActivity(UserListAll.class).setup().get();
        list.findViewById(R.id.addProfileButton).performClick();
        assertEquals(UserAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // 8: the view's activity finishes
        new ClickRouter(UserListAll.recyclerView, 8).onClick(null);
        assertTrue(list.isFinishing());
    }

    private ChooseCompatabilityProfileActivity choose(String profiles) {
        Context context = RuntimeEnvironment.getApplication();
        // The screen reads its profiles from the userProfiles preference; the two tests below pass
        // a two-entry JSON array and an empty string.
        SharedPreferenceMethods.setToSharedPreference(context, "userProfiles", profiles);
        // position 1 picks the second profile, so with Anu and Bala saved the name shown must be
        // Bala.
        Intent intent = new Intent(context, ChooseCompatabilityProfileActivity.class).putExtra("position", 1);
        ChooseCompatabilityProfileActivity activity =
                Robolectric.buildActivity(ChooseCompatabilityProfileActivity.class, intent).setup().get();
        // Drains posted work so the LiveData observer has delivered its result before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void profileObserverSuccessLoadsChosenProfile() {
        ChooseCompatabilityProfileActivity activity = choose("[{\"name\":\"Anu\"},{\"name\":\"Bala\"}]");
        assertEquals(2, activity.getProfileList().size());
        assertEquals("Bala", activity.getBinding().profileName.getText().toString());
        // The progress bar is hidden on success, just as on the error path below.
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
    }

    @Test
    public void profileObserverErrorShowsNetworkError() {
        // An empty profiles string makes the observer take its error branch: the progress bar is
        // hidden and the network_error text is shown as a toast.
        ChooseCompatabilityProfileActivity activity = choose("");
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
