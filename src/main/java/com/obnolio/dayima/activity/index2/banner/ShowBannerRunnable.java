/*
 * Makes the banner visible and picks a random tip to show; LisaTipRunnable posts it to the UI
 * thread when at least one tip was marked pending.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.view.View;

/**
 * 显示Banner.
 */
final class ShowBannerRunnable implements Runnable {

    /** 所属外部Runnable. */
    final LisaTipRunnable tipRunnable;

    /**
     * 显示Banner.
     * @param tir 所属外部Runnable
     */
    ShowBannerRunnable(LisaTipRunnable tir) {
        tipRunnable = tir;
    }

    @Override
    public final void run() {
        tipRunnable.bannerView.setVisibility(View.VISIBLE);
        tipRunnable.bannerView.showRandomTip();
    }
}
