package com.obnolio.dayima.activity.index2;

final class TipRefreshRunnable implements Runnable {
    final TipWidget2 widget;

    TipRefreshRunnable(TipWidget2 widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        // loadTip runs before requestTipQuietly on the same widget.
        TipWidget2.loadTip(this.widget);
        TipWidget2.requestTipQuietly(this.widget);
    }
}
