package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import androidx.activity.TaskDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.databinding.ActivityCartBinding

/** The cart screen opened when the remote payment switch is off. */
class CartActivity : AppCompatActivity() {
    lateinit var binding: ActivityCartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cart is ready once laid out; task 7 hides the loading view.
        binding.root.post(TaskDispatcher(this, 7))
    }
}
