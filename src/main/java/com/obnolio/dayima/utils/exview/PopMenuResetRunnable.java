package com.obnolio.dayima.utils.exview;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits on its own thread 150 ms after start, the slide duration, then clears the animating flag
 * on the main thread. An interrupt leaves the flag set.
 */
final class PopMenuResetRunnable implements Runnable {
    final PopMenuBase menu;

    PopMenuResetRunnable(PopMenuBase popMenu) {
        menu = popMenu;
    }

    public final void run() {
        try {
            Thread.sleep(150);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    menu.animating = false;
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
