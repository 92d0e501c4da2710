/*
 * Walks the purchase flow. A MoEngage notification click with category 24 and a SKU opens the
 * product cart. The cart's checkout button opens CheckoutActivity, and its proceed button shows
 * the phone-number sheet. Helpers drive each step and idle the main looper so posted work
 * finishes. One test checks that a padded valid number is trimmed and saved, the transaction id
 * starts with the SKU and the payment status ends as unpaid. The other feeds a broken deep link
 * and checks that blank and short numbers are refused with distinct errors.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.service.PushNavigationListenerTest;
import com.alvorio.horoscope.tamil.R;
import com.moengage.pushbase.MoEPushHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** From a push click through the product cart to the checkout's phone-number sheet and the payment. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** Clicks proceed on the checkout; returns the phone-number sheet it opens. */
    private static Dialog openSheet(CheckoutActivity checkout) {
        // The sheet is taken as the most recent dialog, so no other dialog may open between the
        // click and this lookup.
        checkout.binding.proceedButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the cart with the given intent and clicks its checkout button; returns the checkout it opens. */
    private static CheckoutActivity openCheckoutFromCart(Intent cartIntent) {
        ProductCartActivity cart = Robolectric.buildActivity(ProductCartActivity.class, cartIntent).setup().get();
        // Idling lets the cart finish loading; the loading view must be gone before checkout is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cart.binding.loadingView.getVisibility());
        cart.binding.checkoutButton.performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The checkout is built from the intent the cart started, so its extras are exactly what
        // the cart passed on.
        return Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();
    }

    private static void submit(Dialog sheet, String number) {
        ((EditText) sheet.findViewById(R.id.phoneNumberInput)).setText(number);
        sheet.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushToCartToCheckoutSavesPhoneNumberAndPaymentStaysUnpaid() throws Exception {
        PushNavigationListenerTest.saveCompleteProfile(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle payload = new Bundle();
        payload.putString("category_id", "24");
        payload.putString("deepLinkData", "{\"sku\":\"career_2024\"}");
        // The payload mirrors a push: category_id 24 and deepLinkData carrying the SKU, which
        // reaches the checkout as PRODUCT_ID.
        MoEPushHelper.getInstance().onNotificationClick(home, payload);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductCartActivity.class.getName(), next.getComponent().getClassName());

        CheckoutActivity checkout = openCheckoutFromCart(next);
        assertEquals("career_2024", checkout.getIntent().getStringExtra(CheckoutActivity.PRODUCT_ID));
        Dialog sheet = openSheet(checkout);
        // Leading and trailing spaces are trimmed before the number is checked and stored, as the
        // saved value shows.
        submit(sheet, " 9876543210 ");
        assertFalse(sheet.isShowing());
        assertEquals("9876543210", SharedPreferenceMethods.getFromSharedPreference(checkout, "phoneNumber"));
        // Only the prefix, the SKU and a dash, is pinned; the rest of the id is not checked.
        assertTrue(checkout.getTransactionId().startsWith("career_2024-"));

        TextView status = checkout.binding.paymentStatus;
        // Polls up to 200 times at 50 ms, about 10 s, until the status text is non-empty, idling
        // the main looper each round.
        for (int i = 0; i < 200 && status.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(checkout.getString(R.string.payment_unpaid), status.getText().toString());
    }

    @Test
    public void badProductDataStillOpensTheSheetAndRefusesBlankAndShortNumbers() {
        // The deep-link JSON cannot be parsed and no SKU is given, yet the cart still loads and
        // opens the checkout.
        CheckoutActivity checkout = openCheckoutFromCart(new Intent().putExtra("deepLinkData", "{bad"));

        Dialog sheet = openSheet(checkout);
        TextView error = sheet.findViewById(R.id.errorText);
        // Whitespace alone trims to empty and gives mobile_error; five digits give mobile_err, a
        // different message.
        submit(sheet, "   ");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(checkout.getString(R.string.mobile_error), error.getText().toString());

        submit(sheet, "98765");
        assertEquals(checkout.getString(R.string.mobile_err), error.getText().toString());

        // After both refusals the sheet stays open, no number is stored and no transaction id
        // exists.
        assertTrue(sheet.isShowing());
        assertEquals("", SharedPreferenceMethods.getFromSharedPreference(checkout, "phoneNumber"));
        assertNull(checkout.getTransactionId());
    }
}
