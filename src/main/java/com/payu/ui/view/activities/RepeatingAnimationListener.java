/*
 * Makes an AnimationSet loop with a pause. Each time the set ends, it restarts on
 * activity.animatedView two seconds later, for as long as this listener stays attached to the set.
 */
package com.payu.ui.view.activities;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public final class RepeatingAnimationListener implements Animation.AnimationListener {
    public final CheckoutActivity activity;
    public final AnimationSet animationSet;

    public RepeatingAnimationListener(CheckoutActivity activity, AnimationSet animationSet) {
        this.activity = activity;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The no-argument Handler binds to the calling thread's Looper. Animation callbacks arrive
        // on the UI thread, so the restart runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Read when the delay fires, not when it is scheduled. If animatedView becomes
                // null, the loop ends.
                View animatedView = RepeatingAnimationListener.this.activity.animatedView;
                if (animatedView != null) {
                    animatedView.startAnimation(RepeatingAnimationListener.this.animationSet);
                }
            }
        }, 2000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
