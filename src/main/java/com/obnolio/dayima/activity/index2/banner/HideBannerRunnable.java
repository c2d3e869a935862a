/*
 * Hides the banner by setting its view to GONE; LisaTipRunnable posts it to the UI thread when no
 * tip was marked pending.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.view.View;

/**
 * 隐藏Banner.
 */
final class HideBannerRunnable implements Runnable {

    /** 所属外部Runnable. */
    final LisaTipRunnable tipRunnable;

    /**
     * 隐藏Banner.
     * @param tir 所属外部Runnable
     */
    HideBannerRunnable(LisaTipRunnable tir) {
        tipRunnable = tir;
    }

    @Override
    public final void run() {
        tipRunnable.bannerView.setVisibility(View.GONE);
    }
}
