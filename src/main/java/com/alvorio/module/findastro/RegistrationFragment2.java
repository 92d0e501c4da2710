package com.alvorio.module.findastro;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alvorio.module.findastro.utilities.CustomWebViewFindastro;
import com.alvorio.module.findastro.utilities.WebViewHelper;

/**
 * Web sign-up: the service's page, opened in a web view with the user's "email" and "token" (and the
 * deep link as "redirect" when one is set). An invoice download on the page asks before it starts.
 */
public class RegistrationFragment2 extends Fragment {
    /** Request code of the storage permission asked before an invoice download. */
    public static final int STORAGE_REQUEST_CODE = 2;
    public static final String WEB_URL = "https://www.astroservice.example/account";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AppGlobals.appCompatActivity = (AppCompatActivity) requireActivity();
        AppGlobals.email = args.getString("email");
        AppGlobals.authToken = args.getString("token");
        Uri.Builder url = Uri.parse(WEB_URL).buildUpon()
                .appendQueryParameter("email", AppGlobals.email)
                .appendQueryParameter("token", AppGlobals.authToken);
        if (args.containsKey("deepLinkUrl")) {
            url.appendQueryParameter("redirect", args.getString("deepLinkUrl"));
        }
        AppGlobals.pendingUrl = url.toString();
        AppGlobals.helper = new WebViewHelper();
        AppGlobals.webView = new CustomWebViewFindastro(requireContext());
        AppGlobals.webView.getSettings().setJavaScriptEnabled(true);
        AppGlobals.webView.setWebViewClient(AppGlobals.helper);
        AppGlobals.webView.setDownloadListener(new InvoiceDownloadListener(this));
        AppGlobals.webView.loadUrl(AppGlobals.pendingUrl);
        RegistrationFragment.trackWebScreenView();
        return AppGlobals.webView;
    }
}
