package com.alvorio.module.findastro.utilities;

import android.webkit.WebViewClient;

/** Set as the web view's client, so the pages of the web sign-up open inside it, not in a browser. */
public class WebViewHelper extends WebViewClient {
}
