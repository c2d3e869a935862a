/*
 * Animation listener that finishes the guide activity once the exit slide ends; its start and
 * repeat callbacks do nothing.
 */
package com.obnolio.dayima.utils.exview;

import android.view.animation.Animation;

final class FinishOnAnimationEnd implements Animation.AnimationListener {
    final GuideExitAnimator exitAnimator;

    FinishOnAnimationEnd(GuideExitAnimator exitAnimator) {
        this.exitAnimator = exitAnimator;
    }

    public final void onAnimationEnd(Animation animation) {
        // The activity is finished only here, so the slide plays out fully before the activity
        // goes away.
        exitAnimator.activity.finish();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
