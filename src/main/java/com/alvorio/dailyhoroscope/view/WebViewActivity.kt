/*
 * Web page screen. A web view and a centered progress bar are stacked in a frame, the URL from the
 * "URL" extra is loaded, and the web view client's page-finished callback posts the task that ends
 * the loading state.
 */
package com.alvorio.dailyhoroscope.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.MoreTaskDispatcher
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity

/** Shows the page given as extra "URL"; the loading view stays until the page has loaded. */
class WebViewActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any page load starts, so the dispatcher's task can use it.
     */
    lateinit var loadingView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        loadingView = ProgressBar(this)
        val root = FrameLayout(this)
        root.addView(webView)
        // Added after the web view, so the frame draws the progress bar on top of the page.
        root.addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
        webView.webViewClient = object : WebViewClient() {
            // Fires for each finished page load, redirects included, so the dispatcher task can
            // run more than once.
            override fun onPageFinished(view: WebView, url: String) {
                // Page loaded: hide the loading view (MoreTaskDispatcher kind 15)
                runOnUiThread(MoreTaskDispatcher(this@WebViewActivity, 15))
            }
        }
        webView.loadUrl(intent.getStringExtra("URL") ?: "")
    }
}
