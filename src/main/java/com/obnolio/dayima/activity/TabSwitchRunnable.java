package com.obnolio.dayima.activity;

final class TabSwitchRunnable implements Runnable {
    private final int tabIndex = 0;

    TabSwitchRunnable() {
    }

    @Override
    public final void run() {
        // tabIndex is always 0, so this always passes the first position to access$600.
        MainPageActivity.access$600(MainPageActivity.instance, this.tabIndex);
    }
}
