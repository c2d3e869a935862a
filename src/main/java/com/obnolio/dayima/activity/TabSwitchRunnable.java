package com.obnolio.dayima.activity;

final class TabSwitchRunnable implements Runnable {
    private final int tabIndex = 0;

    TabSwitchRunnable() {
    }

    @Override
    public final void run() {
        // tabIndex is always 0, so this always switches to the first tab.
        MainPageActivity.instance.switchTab(this.tabIndex);
    }
}
