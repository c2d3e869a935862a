/*
 * Stops the shared main page's home tab if present; the page instance itself is not null-checked.
 */
package com.obnolio.dayima.activity;

final class HomeStopRunnable implements Runnable {
    HomeStopRunnable() {
    }

    @Override
    public final void run() {
        if (MainPageActivity.instance.indexTab != null) {
            MainPageActivity.instance.indexTab.stop();
        }
    }
}
