package com.obnolio.dayima.utils.exview;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the guide shows the guide dialog when the box was checked, otherwise it leaves.
 */
final class GuideTouchListener implements View.OnTouchListener {
    final BasicallyGuideactivity activity;

    GuideTouchListener(BasicallyGuideactivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.checked) {
                activity.showGuideDialog(activity.context);
            } else {
                new GuideExitAnimator(activity).onComplete();
            }
        }
        return true;
    }
}
