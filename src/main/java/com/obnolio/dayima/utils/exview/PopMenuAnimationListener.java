/*
 * Tracks a pop menu slide. It sets the menu's animating flag when the slide starts and clears it
 * when the slide ends, and after a slide out it finishes the menu activity.
 */
package com.obnolio.dayima.utils.exview;

import android.view.animation.Animation;

final class PopMenuAnimationListener implements Animation.AnimationListener {
    final PopMenuBase menu;
    /**
     * True for the slide in and false for the slide out; only the slide out finishes the menu.
     */
    private final boolean isIn;

    PopMenuAnimationListener(PopMenuBase popMenu, boolean slideIn) {
        menu = popMenu;
        isIn = slideIn;
    }

    public final void onAnimationEnd(Animation animation) {
        menu.animating = false;
        if (!isIn) {
            menu.finish();
        }
        animation.setFillAfter(true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        menu.animating = true;
    }
}
