/*
 * Turns a horizontal fling into a step through remarks. A fling whose start x is right of its end
 * x calls goPrevious, the opposite direction calls goNext, and either case then calls updateTitle.
 * Flings that are mostly vertical, or have no horizontal movement, return false and leave the
 * gesture unconsumed.
 */
package com.obnolio.dayima.activity.statistics;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class RemarkFlingListener extends GestureDetector.SimpleOnGestureListener {

    final   RemarkDetailActivity	activity;

            RemarkFlingListener(RemarkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        boolean moved = false;
        float f = e1.getX() - e2.getX();
        float f2 = e1.getY() - e2.getY();

        // Example: a fling from (300, 100) to (100, 150) gives f = 200 and f2 = -50. Since |200| >
        // |-50| and f > 0, it calls goPrevious.
        if (Math.abs(f) > Math.abs(f2)) {
            if (f > 0) {
                activity.goPrevious();
                moved = true;
            } else if (f < 0) {
                activity.goNext();
                moved = true;
            }
            if (moved) {
                activity.updateTitle();
            }
        }
        return moved;
    }
}
