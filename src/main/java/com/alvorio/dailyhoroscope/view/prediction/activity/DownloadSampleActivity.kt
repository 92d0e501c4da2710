/*
 * Sample download screen, with no behavior beyond BaseActivity.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity

class DownloadSampleActivity : BaseActivity()
