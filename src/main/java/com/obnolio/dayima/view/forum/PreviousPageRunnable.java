package com.obnolio.dayima.view.forum;

import android.os.Looper;
import android.view.View;

/**
 * After a fling to the previous page has settled, moves the last page view to the front with the
 * preceding page, and shows the middle slot again.
 */
final class PreviousPageRunnable implements Runnable {
    final ScrollLayout layout;

    PreviousPageRunnable(ScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            while (!layout.scroller.isFinished()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
            layout.post(this);
        } else if (layout.getChildCount() > 2) {
            View view = layout.getChildAt(layout.getChildCount() - 1);
            layout.removeView(view);
            layout.addView(layout.adapter.getView(layout.offsetIndex(layout.pageIndex, -2), view, layout), 0);
            layout.setToScreen(1);
        }
    }
}
