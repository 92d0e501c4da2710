/*
 * Runs the 30-second wait before another OTP can be requested, updating the shared label about
 * once a second, then swaps the label for the resend button.
 */
package com.alvorio.module.findastro;

import android.os.CountDownTimer;
import android.view.View;

/** Counts down the wait before another OTP can be requested. */
public final class OtpCountDownTimer extends CountDownTimer {
    public OtpCountDownTimer() {
        super(30000L, 1000L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The label shows the value before the decrement, so one tick reads 30s and the next reads
        // 29s.
        FindAstroState.resendTimerText.setText("Request OTP in " + FindAstroState.countdownSeconds + "s");
        FindAstroState.countdownSeconds = FindAstroState.countdownSeconds + (-1);
    }

    @Override
    public final void onFinish() {
        FindAstroState.resendTimerText.setVisibility(View.GONE);
        FindAstroState.resendButton.setVisibility(View.VISIBLE);
        FindAstroState.countdownSeconds = 30;
    }
}
