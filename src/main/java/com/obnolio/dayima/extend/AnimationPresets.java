package com.obnolio.dayima.extend;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.tv.R;

/**
 * 动画预设
 */
public final class AnimationPresets {
    /**
     * Loaded once when the class initializes, so Base.getAppContext() must be ready first. Every
     * user shares these instances.
     */
    public static final Animation slideDown = AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.slide_down);
    public static final Animation slideUp = AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.slide_up);

    public static final Animation fadeIn = AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.fade_in);
    public static final Animation fadeOut = AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.fade_out);
}
