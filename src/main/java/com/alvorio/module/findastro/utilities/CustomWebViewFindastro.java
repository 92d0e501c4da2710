package com.alvorio.module.findastro.utilities;

import android.content.Context;
import android.webkit.WebView;

/** The web view of the web sign-up screen (RegistrationFragment2). */
public class CustomWebViewFindastro extends WebView {
    public CustomWebViewFindastro(Context context) {
        super(context);
    }
}
