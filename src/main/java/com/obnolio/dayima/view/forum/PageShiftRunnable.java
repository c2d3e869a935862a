/*
 * Moves the page strip one step after a fling. Off the main thread it polls the layout's scroller
 * every 20 ms, then posts itself to the layout. On the main thread it moves the far child to the
 * other end, refilled through the adapter, and puts the layout back on screen 1.
 */
package com.obnolio.dayima.view.forum;

import android.os.Looper;
import android.view.View;

/**
 * After a fling has settled, recycles the far page view as the page at offset 2 (next) or -2.
 */
final class PageShiftRunnable implements Runnable {
    final ScrollLayout layout;
    final int offset;

    PageShiftRunnable(ScrollLayout layout, int offset) {
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            while (!layout.scroller.isFinished()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with no shift posted.
                    return;
                }
            }
            layout.post(this);
        } else if (layout.getChildCount() > 2) {
            // A positive offset takes the first child and appends it; otherwise the last child is
            // inserted at the front.
            View view = layout.getChildAt(offset > 0 ? 0 : layout.getChildCount() - 1);
            layout.removeView(view);
            layout.addView(layout.adapter.getView(layout.offsetIndex(layout.pageIndex, offset), view, layout), offset > 0 ? -1 : 0);
            layout.setToScreen(1);
        }
    }
}
