/*
 * Shows a compatibility page inside a layout web view and wires the close button through the
 * shared click router with kind 5.
 */
package com.alvorio.dailyhoroscope.view.compatibility

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter
import com.alvorio.horoscope.tamil.R

/** Shows the compatibility page given as the "URL" extra; the close button finishes it. */
class CompatibilityWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compatibility_web_view)
        // Without the extra, nothing is loaded and the web view stays blank.
        intent.getStringExtra("URL")?.let { findViewById<WebView>(R.id.compatibilityWebView).loadUrl(it) }
        findViewById<android.view.View>(R.id.closeButton).setOnClickListener(ClickRouter(this, 5))
    }
}
