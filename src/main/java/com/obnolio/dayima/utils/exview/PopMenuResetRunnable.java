package com.obnolio.dayima.utils.exview;

/**
 * Clears the animating flag on its own thread 150 ms after start, the slide duration. An interrupt
 * leaves the flag set.
 */
final class PopMenuResetRunnable implements Runnable {
    final PopMenuBase menu;

    PopMenuResetRunnable(PopMenuBase popMenu) {
        menu = popMenu;
    }

    public final void run() {
        try {
            Thread.sleep(150);
            menu.animating = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
