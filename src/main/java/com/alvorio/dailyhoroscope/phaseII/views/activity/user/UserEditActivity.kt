/*
 * Profile editing screen. Its layout is set directly, and the "all profiles" button is wired to
 * the shared click router with kind 4.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter
import com.alvorio.horoscope.tamil.R

/** Profile editing; its "all profiles" button goes to the user list. */
class UserEditActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit)
        findViewById<android.view.View>(R.id.allProfilesButton).setOnClickListener(ClickRouter(this, 4))
    }
}
