package com.alvorio.dailyhoroscope.view.prediction.fragment

import android.app.Dialog
import android.content.Context
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alvorio.dailyhoroscope.phaseII.views.activity.DialogDismissListener
import com.alvorio.horoscope.tamil.R

/** A fragment that shows its messages in dialogs on the activity it is attached to. */
class DialogHostFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as AppCompatActivity
    }

    /** Shows a dialog whose only button closes it. */
    fun showDialog(title: String): Dialog {
        val dialog = Dialog(hostActivity)
        val close = Button(hostActivity)
        close.setText(R.string.home_close)
        close.setOnClickListener(DialogDismissListener(dialog, 1))
        dialog.setTitle(title)
        dialog.setContentView(close)
        dialog.show()
        return dialog
    }

    companion object {
        lateinit var hostActivity: AppCompatActivity
    }
}
