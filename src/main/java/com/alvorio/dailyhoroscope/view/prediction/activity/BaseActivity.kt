package com.alvorio.dailyhoroscope.view.prediction.activity

import androidx.appcompat.app.AppCompatActivity

/** Common base of the app's screens. */
abstract class BaseActivity : AppCompatActivity()
