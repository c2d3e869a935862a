package com.obnolio.dayima.extend;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.tv.R;

/**
 * 动画预设
 */
public final class AnimationPresets {
    /**
     * Loaded once when the class initializes, so the application context must be ready first.
     * Every user shares these instances.
     */
    public static final Animation slideDown = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.slide_down);
    public static final Animation slideUp = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.slide_up);

    public static final Animation fadeIn = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.fade_in);
    public static final Animation fadeOut = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.fade_out);

    /** Flipping back to the previous page: it comes in from the left. */
    public static final Animation lastIn = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.slide_in_left);
    public static final Animation lastOut = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.slide_out_right);
    public static final Animation nextIn = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.slide_in_right);
    public static final Animation nextOut = AnimationUtils.loadAnimation(DayimaApplication.getAppContext(), R.anim.slide_out_left);
}
