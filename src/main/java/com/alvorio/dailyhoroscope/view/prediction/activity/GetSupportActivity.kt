/*
 * Support screen where the user attaches a file. The attach button opens the system content
 * picker, and a chosen URI is stored and its name shown. Removal is routed through the click
 * router with kind 6, and a task posted after layout tracks the visit.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.TaskDispatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.tamil.R

/** The support screen: a picked file is shown as the attachment until it is removed. */
class GetSupportActivity : AppCompatActivity() {
    @JvmField
    val tracker = FirebaseTracker()
    lateinit var attachmentLayout: View
    lateinit var attachmentName: TextView
    @JvmField
    var selectedAttachment: Uri? = null

    /**
     * Registered in a field initializer, which is before the activity starts, as the result API
     * requires.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedAttachment = uri
            // Only the URI's last path segment is shown, which may not be the file's display name.
            attachmentName.text = uri.lastPathSegment
            attachmentLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_support)
        attachmentLayout = findViewById(R.id.attachmentLayout)
        attachmentName = findViewById(R.id.attachmentName)
        findViewById<View>(R.id.attachButton).setOnClickListener { pickAttachment.launch("*/*") }
        findViewById<View>(R.id.removeAttachment).setOnClickListener(ClickRouter(this, 6))
        // The visit is tracked once the screen is shown (task kind 10).
        attachmentLayout.post(TaskDispatcher(this, 10))
    }
}
