package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.DialogInterface;

/** Merged dialog button listener; {@code kind} selects the action. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    /** Kinds: 4 the invoice download's "No" (closes the dialog). */
    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 4:
                dialog.dismiss();
                return;
        }
    }
}
