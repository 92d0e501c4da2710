/*
 * Robolectric tests that run the find-astro module's screens inside FindAstroActivity: phone
 * sign-up and login, OTP entry and resend, terms and privacy links, and the invoice download
 * offered in web mode. Each test starts a local OTP HTTP server, points the findastro.api property
 * at it, and launches the activity with a host preference name, utm extras and a UserProfile.
 * Helpers read the fragment in frameLayoutfindastro, click and then drain the main looper, and
 * await conditions that depend on network answers. setUp also makes Retrofit load with its Android
 * platform.
 */
package com.alvorio.module.findastro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alvorio.dailyhoroscope.phaseII.views.activity.FindAstroActivity;
import com.alvorio.module.findastro.stub.OtpServer;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The find-astro module in its host, against the OTP service stand-in. */
@RunWith(RobolectricTestRunner.class)
// Own sandbox with its own Retrofit classes: see setUp.
@Config(instrumentedPackages = "retrofit2")
public class FindAstroFlowTest {
    private OtpServer server;
    private FindAstroActivity activity;

    @Before
    public void setUp() throws Exception {
        server = OtpServer.start(0);
        System.setProperty("findastro.api", server.baseUrl());
        // Sets the auth singleton's field f to a new FirebaseUser(false) before every test, since
        // one test sets it to null.
        FirebaseAuth.getInstance().f = new FirebaseUser(false);
        // Retrofit answers on the main thread, as on a device, only on its Android platform, which it
        // picks once by the VM name; Robolectric runs on a desktop VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName runs the class's static initialisation while the VM name reads Dalvik,
            // which has to happen before any request is built.
            Class.forName("retrofit2.Platform");
        } finally {
            // Restored in finally, so later code sees the real VM name even if loading throws.
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("findastro.api");
    }

    @Test
    public void signUpWithOtpAndVerification() throws Exception {
        // A ten-digit phone with terms ticked: the module stores its launch extras and the user in
        // its own FindAstroModule preferences.
        signUp("9876543210", true);
        SharedPreferences module = activity.getSharedPreferences("FindAstroModule", 0);
        assertEquals("push", module.getString("utm_source", null));
        assertEquals("hostPrefs", module.getString("parentAppPref", null));
        // userId 42 comes from the UserProfile extra set in launch.
        assertTrue(module.getString("user", "").contains("\"userId\":\"42\""));
        await(() -> screen() instanceof OtpFragment);
        Bundle args = screen().requireArguments();
        assertEquals("register", args.getString("activity"));
        assertEquals("9876543210", args.getString("phone"));

        // otpFor returns the code the server issued for the id the OTP screen received, so the
        // right code is typed.
        text(R.id.otpinput).setText(server.otpFor(args.getString("id")));
        click(R.id.btn_verify_otp);
        await(activity::isFinishing);
        SharedPreferences host = activity.getSharedPreferences("hostPrefs", 0);
        assertTrue(host.getBoolean("isRegistered", false));
        assertTrue(host.getBoolean("languageSelected", false));
        assertEquals("9876543210", host.getString("phone", null));
        // Verifying writes to the host preferences named by parentAppPref: registration and
        // language flags, the phone, and a token of 36 characters.
        assertEquals(36, host.getString("token", "").length());
    }

    @Test
    public void shortPhoneIsRefused() {
        // Five digits are refused at once: the toast is checked with no wait for the network.
        signUp("98765", true);
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof RegistrationFragment);

        // the launcher's factory builds a new sign-up screen
        RegistrationFragment fresh = RegistrationFragment.Launcher.newInstance();
        // newInstance builds a fresh fragment with arguments, not the one on screen.
        assertNotSame(screen(), fresh);
        assertNotNull(fresh.getArguments());
    }

    @Test
    public void untickedTermsAreRefused() {
        signUp("9876543210", false);
        assertEquals("Please accept terms and conditions to continue", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof RegistrationFragment);
    }

    @Test
    public void refusedRequestShowsItsToast() throws Exception {
        // Long enough for the screen, but the service takes digits only.
        signUp("98765-4321", true);
        // This refusal comes back from the server, so the test waits for its toast; the progress
        // bar must end hidden and the screen must stay.
        await(() -> "Please check your internet connection and try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.regprogress).getVisibility());
        assertTrue(screen() instanceof RegistrationFragment);
    }

    @Test
    public void loginLeadsToOtp() throws Exception {
        Bundle args = loginToOtp("9123456780");
        assertEquals("login", args.getString("activity"));
        assertEquals("9123456780", args.getString("phone"));
        assertNotNull(server.otpFor(args.getString("id")));

        click(R.id.btn_verify_otp); // no code typed
        // An empty code gets the server's refusal toast, and the OTP screen stays.
        await(() -> "User is not registered / Invalid OTP. Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen() instanceof OtpFragment);
    }

    @Test
    public void verifyAnswersAfterTheOtpScreenIsGoneAreDropped() throws Exception {
        // a refused code, then no service at all
        OtpServer gone = OtpServer.start(0);
        gone.stop();
        for (String api : new String[] {server.baseUrl(), gone.baseUrl()}) {
            // Login always goes through the working server so the OTP screen appears; only then is
            // the API switched for the verify call.
            System.setProperty("findastro.api", server.baseUrl());
            loginToOtp("9123456780");
            System.setProperty("findastro.api", api);
            // The bar is looked up while the fragment is still attached, because it can no longer
            // be found through the activity once the fragment is removed.
            View bar = activity.findViewById(R.id.otpprogress);
            activity.findViewById(R.id.btn_verify_otp).performClick();
            // Removing the OTP fragment right after the click makes the verify answer or failure
            // arrive with no screen; the round passes if the bar still ends hidden and nothing
            // throws on the main looper.
            activity.getSupportFragmentManager().beginTransaction().remove(screen()).commitNow();
            await(() -> bar.getVisibility() == View.GONE);
        }
    }

    @Test
    public void signedOutUserIsSignedInByTheHostAndGoesOn() throws Exception {
        FirebaseAuth.getInstance().f = null;
        signUp("98765", true);
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof RegistrationFragment);

        // f is cleared again before the second attempt; the E0() call at the end needs it set by
        // the time the OTP screen has appeared.
        FirebaseAuth.getInstance().f = null;
        text(R.id.phonenumbersignup).setText("9876543210");
        click(R.id.btn_continue_signup);
        await(() -> screen() instanceof OtpFragment);
        assertNotNull(server.otpFor(screen().requireArguments().getString("id")));
        assertFalse(FirebaseAuth.getInstance().f.E0());
    }

    @Test
    public void webModeAsksBeforeTheInvoiceDownload() {
        // loadwebview true in the host preferences makes the module open RegistrationFragment2
        // with the saved token in its arguments; commit writes synchronously before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("hostPrefs", 0).edit()
                .putBoolean("loadwebview", true).putString("email", "a@b.example").putString("token", "t1").commit();
        launch();
        assertTrue(screen() instanceof RegistrationFragment2);
        assertEquals("t1", screen().requireArguments().getString("token"));

        // The storage permission is granted before any download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        for (int i = 1; i <= 2; i++) {
            // Each round fires the web view's download listener as a page would; a confirm dialog
            // must appear before anything is enqueued.
            shadowOf(AppGlobals.webView).getDownloadListener().onDownloadStart("https://www.astroservice.example/invoice/7",
                    "agent", "attachment; filename=invoice7.pdf", "application/pdf", 100);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Do you want to download your invoice?",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // On the second round the fragment is removed before confirming; the count rising to 2
            // shows the download still goes through.
            if (i == 2) {
                // confirmed after the screen has left
                activity.getSupportFragmentManager().beginTransaction().remove(screen()).commitNow();
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // getRequestCount counts enqueued downloads, so after each confirm it must equal the
            // round number.
            assertEquals(i, shadowOf(downloads).getRequestCount());
        }
    }

    @Test
    public void termsAndPrivacyLinks() {
        launch();
        // The span starting at offset 13 opens the terms screen; the one at 38 below opens
        // privacy.
        openLink(13);
        assertTrue(screen() instanceof TermsPrivacyFragment);
        assertEquals("Terms", ((TextView) activity.findViewById(ViewIds.textterms)).getText().toString());
        assertEquals("Conditions", ((TextView) activity.findViewById(ViewIds.conditiontext)).getText().toString());
        assertEquals("More terms.", ((TextView) activity.findViewById(ViewIds.termsprivacytext2)).getText().toString());

        // The terms screen's own back button returns to RegistrationFragment.
        click(ViewIds.backbtntermsandprivacy);
        assertTrue(screen() instanceof RegistrationFragment);

        openLink(38);
        assertEquals("Privacy", ((TextView) activity.findViewById(ViewIds.textterms)).getText().toString());
        assertEquals("Policy", ((TextView) activity.findViewById(ViewIds.conditiontext)).getText().toString());
        assertEquals("Privacy policy.", ((TextView) activity.findViewById(ViewIds.termsprivacytext)).getText().toString());

        // the terms screen closed by its button left no back handler behind: back leaves the module
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resendWaitsForTheCountdown() throws Exception {
        Bundle args = loginToOtp("9123456780");
        TextView timer = text(R.id.otptimertext);
        View resend = activity.findViewById(R.id.btn_resend_otp);
        // The countdown starts at 30 s; 29 s of looper time later it reads 1s, and after the 30th
        // second the timer hides and resend shows.
        assertEquals("Request OTP in 30s", timer.getText().toString());
        assertEquals(View.GONE, resend.getVisibility());
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals("Request OTP in 1s", timer.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());

        // Resend restarts the 30 s countdown at once; the new code arrives later, announced by an
        // OTP sent toast.
        resend.performClick();
        idle();
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("Request OTP in 30s", timer.getText().toString());
        await(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.otpFor(args.getString("id")));
    }

    private void launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindAstroActivity.class);
        UserProfile user = new UserProfile();
        user.userId = "42";
        user.clickRef = "ref7";
        // parentAppPref names the host preference file the module writes to; the user goes in as a
        // UserProfile extra.
        intent.putExtra("parentAppPref", "hostPrefs").putExtra("utm_client", "app").putExtra("utm_source", "push")
                .putExtra("app_version", "2.0.4.6").putExtra("user", user);
        activity = Robolectric.buildActivity(FindAstroActivity.class, intent).setup().get();
        // Drains posted fragment work so the first screen is attached before the caller looks for
        // it.
        idle();
    }

    private void signUp(String phone, boolean terms) {
        launch();
        text(R.id.phonenumbersignup).setText(phone);
        ((CheckBox) activity.findViewById(R.id.checkboxterms)).setChecked(terms);
        // No wait after the click: callers either assert an immediate refusal or await the
        // server's answer.
        click(R.id.btn_continue_signup);
    }

    private Bundle loginToOtp(String phone) throws Exception {
        launch();
        click(R.id.loginnowtxt);
        // The login link swaps in LoginFragment synchronously, since click drains the looper.
        assertTrue(screen() instanceof LoginFragment);
        text(R.id.phonenumberlogin).setText(phone);
        click(R.id.btn_continue_login);
        await(() -> screen() instanceof OtpFragment);
        return screen().requireArguments();
    }

    /** Clicks the link span that starts at the given offset of the terms line. */
    private void openLink(int start) {
        TextView line = text(R.id.termsandcondition);
        Spanned spanned = (Spanned) line.getText();
        // Every span starting at the offset is clicked; an offset that matches none clicks
        // nothing, which then fails the caller's screen check.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.getSpanStart(span) == start) {
                span.onClick(line);
            }
        }
        idle();
    }

    private Fragment screen() {
        // null before launch or once the fragment has been removed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutfindastro);
    }

    private <T extends TextView> T text(int id) {
        // The generic return lets callers take an EditText or TextView without a cast; a wrong
        // type fails with ClassCastException at the call site.
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Network answers come on OkHttp threads and are posted to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, draining the main looper each time; unlike a plain
        // poll it asserts at the end, so a timeout fails here.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
