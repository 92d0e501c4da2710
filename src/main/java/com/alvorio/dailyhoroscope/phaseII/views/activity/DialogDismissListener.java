/*
 * Click listener that dismisses the dialog given to its constructor. It dismisses on every click,
 * whatever kind it was built with.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.view.prediction.fragment.DialogHostFragment;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be non-null, since each branch calls dismiss on it unconditionally.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches end in the same dismiss call. The kind only changes which static value is
        // read just before it.
        switch (this.kind) {
            case 0: {
                ProductDetails.Companion companion = ProductDetails.Companion;
                this.dialog.dismiss();
                return;
            }
            default: {
                AppCompatActivity hostActivity = DialogHostFragment.hostActivity;
                this.dialog.dismiss();
                return;
            }
        }
    }
}
