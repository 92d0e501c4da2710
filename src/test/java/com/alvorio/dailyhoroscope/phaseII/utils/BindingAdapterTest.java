/*
 * Calls the cart item's Kotlin binding adapters directly on fresh views and checks the text,
 * visibility, paint flags and images they set. Each CartDataModel is built by item(), which fixes
 * the prices and varies the coupon, consultation JSON, SKU and image URL. The image case serves a
 * PNG from a local HttpServer and polls the main looper until a drawable is set. The other cases
 * cover resource drawables, count thresholds and dates in the stored format.
 */
package com.alvorio.dailyhoroscope.phaseII.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.horoscope.tamil.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The cart item's binding adapters, called as the item's binding calls them. */
@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /**
     * The asserted figures fit 499 less 100, 50 and a 49.456 coupon: that leaves 299.544, shown as
     * 299.5, which is about 40% below 499.
     */
    private static CartDataModel item(String coupon, String consultation, String sku, String image) {
        return new CartDataModel("499", "100", "50", "0", coupon, consultation, sku, image, "ta",
                "{\"name\":\"Anu\"}");
    }

    @Test
    public void bindsOneCartItem() throws Exception {
        // Port 0 asks the system for a free port, which getAddress() reads back for the URL; a
        // backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            // Declaring the length up front sends the body with a fixed Content-Length instead of
            // chunked.
            exchange.sendResponseHeaders(200, PNG.length);
            exchange.getResponseBody().write(PNG);
            exchange.close();
        });
        server.start();
        // The finally block stops the server even when an assert fails, so the port is released.
        try {
            CartDataModel item = item("49.456", "", "R1",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png");
            TextView price = new TextView(context), strike = new TextView(context),
                    off = new TextView(context), name = new TextView(context), lang = new TextView(context);
            // Coil loads only into a view that is on screen.
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            ImageView image = new ImageView(screen);
            screen.setContentView(image);
            BindingAdapterKt.bindFinalPrice(price, item, "Rs");
            BindingAdapterKt.bindStrikethroughPrice(strike, item, "Rs");
            BindingAdapterKt.bindDiscountPercent(off, item);
            BindingAdapterKt.bindProfileName(name, item);
            BindingAdapterKt.bindReportLanguage(lang, item);
            BindingAdapterKt.bindProductImage(image, item);
            // The currency and the amount are separated by a newline.
            assertEquals("Rs\n299.5", price.getText().toString());
            assertEquals("Rs\n499", strike.getText().toString());
            // The strike flag is tested as a bit, so other paint flags on the TextView do not
            // affect the check.
            assertTrue((strike.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            assertEquals("40% OFF applied", off.getText().toString());
            assertEquals("Anu", name.getText().toString());
            assertEquals("Tamil", lang.getText().toString());
            // The image arrives from another thread, so the loop sleeps and then idles the main
            // looper to apply posted results, for up to 10 s.
            long end = System.currentTimeMillis() + 10000;
            while (image.getDrawable() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(image.getDrawable() instanceof BitmapDrawable);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void artAndLanguageFollowTheItemKind() {
        ImageView image = new ImageView(context);
        TextView text = new TextView(context);
        // With consultation JSON present, the consultancy image is shown, and its rptLang value
        // becomes the language text.
        BindingAdapterKt.bindProductImage(image, item("0", "{\"rptLang\":\"English\"}", "R1", null));
        assertEquals(R.drawable.img_consultancy, shadowOf(image.getDrawable()).getCreatedFromResId());
        BindingAdapterKt.bindReportLanguage(text, item("0", "{\"rptLang\":\"English\"}", "R1", null));
        assertEquals("English", text.getText().toString());
        // The literal text "null" and an empty string both count as no consultation, so the SKU
        // chooses the art: CU and SM each map to their own drawable.
        BindingAdapterKt.bindProductImage(image, item("0", "null", "CU", null));
        assertEquals(R.drawable.img_cu, shadowOf(image.getDrawable()).getCreatedFromResId());
        BindingAdapterKt.bindProductImage(image, item("0", "", "SM", null));
        assertEquals(R.drawable.img_sm, shadowOf(image.getDrawable()).getCreatedFromResId());
        // With SKU SM the label reads Change profile even though the profile JSON holds the name
        // Anu.
        BindingAdapterKt.bindProfileName(text, item("0", "", "SM", null));
        assertEquals("Change profile", text.getText().toString());
    }

    @Test
    public void countsShowOnlyAtTheThreshold() {
        TextView count = new TextView(context);
        // 1234 reaches the threshold of 1000 and is shown with a grouping comma and a trailing
        // plus.
        BindingAdapterKt.bindPurchasedCount(count, "1234", 1000);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1,234+ reports purchased", count.getText().toString());
        // A value below the threshold, null, "null" in any case, empty text and non-numeric text
        // all hide the view; visibility is reset first so that GONE must come from this call.
        for (String hidden : new String[] {"999", null, "null", "NULL", "", "12x"}) {
            count.setVisibility(View.VISIBLE);
            BindingAdapterKt.bindPurchasedCount(count, hidden, 1000);
            assertEquals(hidden, View.GONE, count.getVisibility());
        }
        ImageView badge = new ImageView(context);
        // The threshold is inclusive: a value of 5 against 5 shows the badge.
        BindingAdapterKt.setVisibilityIfAtLeast(badge, "5", 5);
        assertEquals(View.VISIBLE, badge.getVisibility());
        for (String hidden : new String[] {"4", null, "null", "x"}) {
            badge.setVisibility(View.VISIBLE);
            BindingAdapterKt.setVisibilityIfAtLeast(badge, hidden, 5);
            assertEquals(hidden, View.GONE, badge.getVisibility());
        }
    }

    @Test
    public void addedDateLabels() {
        // hh is the 12-hour field and the pattern has no AM/PM marker, so hour 10 is set to keep
        // the stored time unambiguous.
        SimpleDateFormat stored = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 10);
        TextView date = new TextView(context);
        BindingAdapterKt.bindAddedDate(date, stored.format(day.getTime()));
        assertEquals("Added today", date.getText().toString());
        // One calendar day back gives yesterday; an older date is shown as dd MMM yyyy.
        day.add(Calendar.DATE, -1);
        BindingAdapterKt.bindAddedDate(date, stored.format(day.getTime()));
        assertEquals("Added yesterday", date.getText().toString());
        BindingAdapterKt.bindAddedDate(date, "01/02/2020 10:00:00");
        assertEquals("Added on 01 Feb 2020", date.getText().toString());
        assertEquals(View.VISIBLE, date.getVisibility());
        // An empty string hides the label instead of showing text.
        BindingAdapterKt.bindAddedDate(date, "");
        assertEquals(View.GONE, date.getVisibility());
    }

    @Test
    public void zeroDiscountShowsNoPercentAndNoStrike() {
        // With every deduction at 0 the final price is the list price, and both the strike and the
        // percent texts stay empty.
        CartDataModel item = new CartDataModel("499", "0", "0", "0", "0", "", "R1", null, "ta", "{}");
        TextView price = new TextView(context), strike = new TextView(context), off = new TextView(context);
        BindingAdapterKt.bindFinalPrice(price, item, "Rs");
        BindingAdapterKt.bindStrikethroughPrice(strike, item, "Rs");
        BindingAdapterKt.bindDiscountPercent(off, item);
        assertEquals("Rs\n499", price.getText().toString());
        assertEquals("", strike.getText().toString());
        assertEquals("", off.getText().toString());
    }
}
