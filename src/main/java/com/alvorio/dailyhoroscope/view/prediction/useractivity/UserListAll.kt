/*
 * Shows the profile list screen. onCreate sets the layout, keeps its RecyclerView in the companion
 * with a vertical LinearLayoutManager, and gives the add button a ClickRouter built with this
 * activity and code 7; addProfile opens UserAddActivity.
 */
package com.alvorio.dailyhoroscope.view.prediction.useractivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.tamil.R

/** "My profiles": the profile list and the add button. */
class UserListAll : AppCompatActivity() {
    @JvmField
    val firebaseTracker = FirebaseTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_list_all)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.addProfileButton).setOnClickListener(ClickRouter(this, 7))
    }

    /** Opens the new-profile form. */
    fun addProfile() {
        startActivity(Intent(this, UserAddActivity::class.java))
    }

    companion object {
        /**
         * Shared by every instance, so the last onCreate wins; reading it before any onCreate
         * throws UninitializedPropertyAccessException.
         */
        lateinit var recyclerView: RecyclerView
    }
}
