/*
 * Inflates the change-language layout as the content view, then posts its next step to the root
 * view's queue so that it runs on the main thread after onCreate returns.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import androidx.activity.TaskDispatcher
import com.alvorio.dailyhoroscope.databinding.ActivityChangeLanguageBinding
import com.alvorio.dailyhoroscope.service.LocaleManager

class ChangeLanguageActivity : HiltChangeLanguageBase() {
    lateinit var binding: ActivityChangeLanguageBinding
    var localeManager: LocaleManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loading done: hide the loading view (TaskDispatcher kind 8)
        binding.root.post(TaskDispatcher(this, 8))
    }
}
