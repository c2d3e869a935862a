package com.obnolio.dayima.view.forum;

import android.os.Looper;
import android.view.View;

/**
 * After a fling to the next page has settled, moves the first page view to the end with the
 * following page, and shows the middle slot again.
 */
final class NextPageRunnable implements Runnable {
    final ScrollLayout layout;

    NextPageRunnable(ScrollLayout layout) {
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
            View view = layout.getChildAt(0);
            layout.removeView(view);
            layout.addView(layout.adapter.getView(layout.offsetIndex(layout.pageIndex, 2), view, layout));
            layout.setToScreen(1);
        }
    }
}
