/*
 * Exercises CheckoutActivity through its CheckoutViewModel. Each test sets up the activity, pushes
 * values into the view model's observable fields, and checks the views, sheets, toasts and
 * activity state that follow. A sheet is shown by setting sheetLayout and idling the main looper,
 * after which bottomSheet must be added. Tests that need payment parameters or image loading
 * install a BaseApiLayer on the SdkUiInitializer singleton, and reset clears it so that it does
 * not reach later tests.
 */
package com.payu.ui.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.managers.NetworkStateManager;
import com.payu.ui.view.fragments.BankFragment;
import com.payu.ui.viewmodel.OfferSearchViewModel;
import com.payu.ui.viewmodel.CheckoutViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScreenTest {
    /**
     * A new activity is built before each test; vm is that activity's own view model, so setting
     * its values drives this activity's observers.
     */
    private CheckoutActivity activity;
    private CheckoutViewModel vm;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        vm = activity.viewModel;
    }

    @After
    public void reset() {
        SdkUiInitializer.INSTANCE.setApiLayer(null);
    }

    private static void idle() {
        // Runs every task posted to the main looper, such as fragment transactions started by
        // observers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        // Views inside shown sheets, such as tvTxn in the order details sheet, are found through
        // contentView as well.
        return ((TextView) activity.contentView.findViewById(id)).getText().toString();
    }

    private void showSheet(int layoutId) {
        // The bottom sheet is added only when the looper runs, so idle must come before the check.
        vm.sheetLayout.setValue(layoutId);
        idle();
        assertTrue(activity.bottomSheet.isAdded());
    }

    @Test
    public void streamsChangeTheScreen() {
        PayUPaymentParams params = new PayUPaymentParams();
        params.transactionId = "T42";
        params.amount = "99";
        // The empty image override makes image requests do nothing during the test.
        SdkUiInitializer.INSTANCE.setApiLayer(new BaseApiLayer() {
            @Override
            public void getImageForPaymentOption(ImageParam imageParam, Function1<? super Bitmap, Unit> onImage) {
            }
        });
        SdkUiInitializer.INSTANCE.getApiLayer().payUPaymentParams = params;
        // A fee of 0.0 hides the convenience-fee row, and 18.0 at 18 percent is shown as
        // ₹18.00(18%).
        vm.convenienceFee = "0.0";
        vm.gstAmount = "18.0";
        vm.gstPercent = 18;

        vm.title.setValue("Checkout");
        vm.overlayVisible.setValue(true);
        vm.loaded.setValue(true);
        vm.headerText.setValue("Cards");
        vm.otpOptions.setValue(false);
        vm.backArrowHidden.setValue(false);
        showSheet(R.layout.payu_order_details);
        vm.orderDetails.setValue(true);

        // The assertions check the combined effect of all the values set above, including the
        // home-as-up flag on the action bar.
        assertEquals("Checkout", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertEquals(View.GONE, activity.loader.getVisibility());
        assertEquals("Cards", activity.headerText.getText().toString());
        assertEquals(View.GONE, activity.firstView.getVisibility());
        assertEquals(View.VISIBLE, activity.thirdView.getVisibility());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Txn ID: T42", text(R.id.tvTxn));
        // The amount "99" is shown as ₹99, with no decimals added, unlike the GST value.
        assertEquals("₹99", text(R.id.tvSubtotalAmountValue));
        assertEquals("₹18.00(18%)", text(R.id.tvGSTValue));
        assertEquals(View.GONE, activity.contentView.findViewById(R.id.tvConvenienceFeeView).getVisibility());
    }

    @Test
    public void payButtonFollowsInputAndProgress() {
        // The button is enabled only when the input length matches cardNumberLength: six digits
        // give full alpha, and five disable it at 0.5.
        vm.cardNumberLength.setValue(6);
        EditText input = activity.cardNumberInput;
        View pay = activity.payButton;

        input.setText("123456");
        assertTrue(pay.isEnabled());
        assertEquals(1.0f, pay.getAlpha(), 0f);

        input.setText("12345");
        assertFalse(pay.isEnabled());
        assertEquals(0.5f, pay.getAlpha(), 0f);

        // A visible progress view keeps the button disabled even with six valid digits.
        activity.progressView.setVisibility(View.VISIBLE);
        input.setText("654321");
        assertFalse(pay.isEnabled());
        assertEquals(0.5f, pay.getAlpha(), 0f);
    }

    @Test
    public void sodexoPayOfflineWarnsOnlineSelects() {
        showSheet(R.layout.payu_sodexo_details);
        SodexoCardOption card = new SodexoCardOption();
        card.bankName = "Sodexo";
        card.cardNumber = "123456789012345";
        card.cardBinInfo = new CardBinInfo();
        card.cardBinInfo.cardScheme = CardScheme.AMEX;
        vm.sodexoOption.setValue(card);
        assertEquals("FOOD CARD", text(R.id.tvPaymentOption));
        // With the scheme set to AMEX, the 15 digits are grouped 4, 6, 5.
        assertEquals("1234 567890 12345", text(R.id.tvPaymentOptionDetail));

        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a click closes the sheet, registers NetworkStateManager's
        // receiver for connectivity changes, shows the no-internet toast and selects nothing,
        // leaving the bank name empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.payButton.performClick();
        idle();
        assertFalse(activity.bottomSheet.isAdded());
        assertNotNull(NetworkStateManager.receiver);
        assertTrue(shadowOf(app).hasReceiverForIntent(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        assertEquals(app.getString(R.string.payu_no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvBankName));

        // Once Wi-Fi is connected, a second click selects the same card object and shows its bank
        // name without any idle.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.payButton.performClick();
        assertSame(card, vm.selectedOption);
        assertEquals("Sodexo", text(R.id.tvBankName));
    }

    @Test
    public void animationRestartsTwoSecondsAfterItEnds() {
        // Robolectric runs view animations frame by frame, moving the clock. The shown screen's loop
        // stops (no view), so only the new screen's pulse runs.
        activity.animatedView = null;
        // Only create runs for the second screen, which is enough to start its pulse animation.
        CheckoutActivity screen = Robolectric.buildActivity(CheckoutActivity.class).create().get();
        Animation pulse = screen.animatedView.getAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long firstStart = pulse.getStartTime();
        assertTrue(pulse.hasEnded());
        // 1800 ms more leaves the start time unchanged, so the restart has not happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals(firstStart, pulse.getStartTime());

        // 300 ms more passes the restart point; the tolerance of 40 ms absorbs frame timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // one second on, two seconds off, then the same set again (on the next frame)
        assertEquals(firstStart + pulse.getDuration() + 2000, pulse.getStartTime(), 40);
    }

    @Test
    public void offerSearchEndsAndClears() {
        showSheet(R.layout.payu_offers_sheet);
        activity.offerDetailsList.add(new PayUOfferDetails());
        // After one offer is added, offersFetched makes the offers sheet add a BankFragment whose
        // offersList argument holds that one offer.
        vm.offersFetched.setValue(true);
        idle();
        BankFragment bank = (BankFragment) activity.offersFragment.getChildFragmentManager().findFragmentByTag("BankFragment");
        OfferSearchViewModel search = bank.offerSearchViewModel;
        assertEquals(1, bank.requireArguments().getParcelableArrayList("offersList").size());

        // Search opens the list with no item selected, which is shown as index -1.
        bank.requireView().findViewById(R.id.btnSearch).performClick();
        assertEquals(Boolean.TRUE, search.listVisible.getValue());
        assertEquals(Integer.valueOf(-1), search.selectedIndex.getValue());

        search.searchText.setValue("gold");
        View clear = bank.requireView().findViewById(R.id.btnClearSearch);
        // Clear empties the search text and hides its own button.
        clear.performClick();
        assertEquals("", search.searchText.getValue());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void cancelDialogNoDismissesYesCancels() {
        showSheet(R.layout.payu_cancel_dialog);
        vm.showCancelDialog.setValue(true);

        // No sets noClicked, removes the sheet and resets bottomSheetShown without finishing; only
        // Yes finishes the activity.
        activity.contentView.findViewById(R.id.btnNo).performClick();
        idle();
        assertEquals(Boolean.TRUE, vm.noClicked.getValue());
        assertFalse(activity.bottomSheet.isAdded());
        assertFalse(activity.bottomSheetShown);
        assertFalse(activity.isFinishing());

        activity.contentView.findViewById(R.id.tvYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
