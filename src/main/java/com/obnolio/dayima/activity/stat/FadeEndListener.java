/*
 * Hides the chart container once the fade-out animation finishes.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;
import android.view.animation.Animation;

final class FadeEndListener implements Animation.AnimationListener {
    final FadeController controller;

    FadeEndListener(FadeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE is set here because an alpha animation leaves the view's visibility unchanged when
        // it ends, so the container would otherwise reappear.
        this.controller.diagram.getChartContainer().setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
