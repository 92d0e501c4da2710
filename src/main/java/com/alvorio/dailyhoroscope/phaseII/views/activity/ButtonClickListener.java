package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.module.findastro.LoginFragment;
import com.alvorio.module.findastro.RegistrationFragment;

/** Merged click listener; {@code kind} selects the action on {@code target}. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /** Kinds: 7 RegistrationFragment ("login now"), 8 LoginFragment (continue). */
    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 7:
                ((RegistrationFragment) this.target).showLogin();
                return;
            case 8:
                ((LoginFragment) this.target).requestOtp();
                return;
        }
    }
}
