package com.obnolio.dayima.activity;

final class StatRefreshRunnable implements Runnable {
    StatRefreshRunnable() {
    }

    @Override
    public final void run() {
        // Needs MainPageActivity.instance set. A null statTab makes this a no-op.
        if (MainPageActivity.instance.statTab != null) {
            MainPageActivity.instance.statTab.refresh();
        }
    }
}
