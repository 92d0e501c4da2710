package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import androidx.activity.MoreTaskDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.databinding.ActivityLauncherBinding
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment
import com.alvorio.horoscope.tamil.R

/** The home screen: the add-user button and the Reports tab. */
class LauncherActivity : AppCompatActivity() {

    @JvmField
    var binding: ActivityLauncherBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.addUserButton.setOnClickListener(ClickRouter(this, 1))
        // The launch goes on once the screen's first frame is queued (task kind 12 calls continueLaunch).
        binding!!.root.post(MoreTaskDispatcher(this, 12))
    }

    /** Shows the Reports tab, once. */
    fun continueLaunch() {
        if (isFinishing || supportFragmentManager.findFragmentById(R.id.reportContainer) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.reportContainer, ReportParentFragment())
            .commitAllowingStateLoss()
    }
}
