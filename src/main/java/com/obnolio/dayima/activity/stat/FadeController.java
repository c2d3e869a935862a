package com.obnolio.dayima.activity.stat;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.obnolio.dayima.extend.VoidCallback;

/**
 * Holds the touch state shared with TouchFadeListener: the copied down event, whether the chart
 * container was visible when the touch began, and the reusable fade animation.
 */
final class FadeController {
    final CurvesDiagram diagram;
    VoidCallback callback;
    MotionEvent downEvent;
    boolean wasShown;
    Animation fadeAnimation;

    public FadeController(CurvesDiagram diagram, VoidCallback callback) {
        this.diagram = diagram;
        this.downEvent = null;
        this.wasShown = false;
        this.callback = callback;
    }

    public final void show() {
        // Clearing the animation first cancels a pending fade, whose end listener would otherwise
        // set the container back to GONE.
        diagram.getChartContainer().clearAnimation();
        diagram.getChartContainer().setVisibility(View.VISIBLE);
    }
}
