/*
 * Holds process-wide static state that the module's screens share: the hosting activity and
 * context, the web view with its toolbar widgets, the pending file-chooser callback, tracked URLs
 * and user identity values. The static block runs once, when the class is first used. It sets the
 * URL strings to empty and creates the single login-state object that other classes reach through
 * this class.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.module.findastro.utilities.CustomWebViewFindastro;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.alvorio.module.findastro.utilities.WebViewHelper;

public final class AppGlobals {
	public static AppCompatActivity appCompatActivity;
	public static Context appContext;
	public static String lastError = "";
	public static CustomWebViewFindastro webView;
	public static String mimeType;
	public static ImageView logoImage;
	public static Button actionButton;
	public static LinearLayout toolbarLayout;
	public static ValueCallback<Uri[]> filePathCallback;
	public static String pendingUrl;
	public static String originalUrl;
	public static WebView pageWebView;
	public static UserProfile userProfile;
	public static String sessionToken;
	public static String email;
	public static String userName;
	public static String authToken;
	public static WebViewHelper helper;
	public static final String emptyString;
	public static String currentUrl;
	public static String lastUrl;
	/**
	 * Final and created once, so every reader shares the same login-state instance for the life of
	 * the process.
	 */
	public static final androidx.activity.FindAstroLoginState loginState;

	public AppGlobals() {
	}

	static {
		// The Handler is built and not kept. The no-argument constructor needs a Looper on the
		// current thread, so first loading this class from a thread without one throws during
		// class initialization.
		new Handler();
		emptyString = "";
		currentUrl = "";
		lastUrl = "";
		loginState = new androidx.activity.FindAstroLoginState();
	}
}
