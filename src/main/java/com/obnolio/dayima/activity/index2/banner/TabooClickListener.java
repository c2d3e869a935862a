/*
 * Starts a new thread on every click to run ShareTabooRunnable, so building the share image and
 * text stays off the thread that delivered the click.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.view.View;

/**
 * Banner中孕检食疗分享的click监听器.
 */
final class TabooClickListener implements View.OnClickListener {

    /** Banner对象. */
    final TabooView tabooView;

    /**
     * Banner中孕检食疗分享的click监听器.
     * @param tb Banner对象
     */
    TabooClickListener(TabooView tb) {
        tabooView = tb;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new ShareTabooRunnable(this)).start();
    }
}
