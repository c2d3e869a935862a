/*
 * Callback that, once signalled complete, slides the guide activity's content layout out to the
 * left and finishes the activity when that slide ends.
 */
package com.obnolio.dayima.utils.exview;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obnolio.dayima.extend.VoidCallback;
import com.obnolio.dayima.tv.R;

final class GuideExitAnimator implements VoidCallback {
    final BasicallyGuideactivity activity;

    GuideExitAnimator(BasicallyGuideactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left_opt);
        activity.contentLayout.startAnimation(animation);
        // FinishOnAnimationEnd reaches the activity back through this object, which is why the
        // animator passes itself rather than the activity.
        animation.setAnimationListener(new FinishOnAnimationEnd(this));
    }
}
