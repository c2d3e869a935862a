/*
 * Sizes a view to a third of its measured width and sets the given bitmap as its background.
 */
package com.obnolio.dayima.activity.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class ViewSizingRunnable implements Runnable {
    final Launcher launcher;
    private final View view;
    private final Bitmap bitmap;

    ViewSizingRunnable(Launcher launcher, View view, Bitmap bitmap) {
        this.launcher = launcher;
        this.view = view;
        this.bitmap = bitmap;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void run() {
        // Relies on the view already being measured: a width of 900 gives a height of 300, while
        // an unmeasured view with width 0 gets height 0.
        this.view.getLayoutParams().height = this.view.getMeasuredWidth() / 3;
        this.view.setBackgroundDrawable(new BitmapDrawable(this.bitmap));
    }
}
