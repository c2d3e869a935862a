/*
 * Accepts a fling or scroll only when its direction lies at least scrollView.angle radians away
 * from horizontal, so mostly sideways motion returns false.
 */
package com.obnolio.dayima.activity.index2;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainScrollView scrollView;

    ScrollGestureListener(MainScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        final double angle = Math.abs(Math.atan2(velocityY, velocityX));
        // e.g. with angle π/6, straight down gives π/2 (true) while (100, 10) gives about 0.1
        // (false).
        return angle >= scrollView.angle && angle <= Math.PI - scrollView.angle;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        final double angle = Math.abs(Math.atan2(distanceY, distanceX));
        return angle >= scrollView.angle && angle <= Math.PI - scrollView.angle;
    }
}
