package com.obnolio.dayima.activity.index2;

final class TipRefreshRunnable implements Runnable {
    final TipWidget2 widget;

    TipRefreshRunnable(TipWidget2 witget) {
        this.widget = witget;
    }

    @Override
    public final void run() {
        // access$600 runs before access$800 on the same widget.
        TipWidget2.access$600(this.widget);
        TipWidget2.access$800(this.widget);
    }
}
