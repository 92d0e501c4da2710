package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.module.findastro.RegistrationFragment;

/** Merged click listener; {@code kind} selects the action on {@code target}. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /** Kinds: 9 RegistrationFragment (continue: request the OTP). */
    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 9:
                ((RegistrationFragment) this.target).requestOtp();
                return;
        }
    }
}
