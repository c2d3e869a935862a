package com.obnolio.dayima.view.forum;

/**
 * Turns the carousel to its next page.
 */
final class AutoScrollRunnable implements Runnable {
    final ScrollLayout layout;

    AutoScrollRunnable(ScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.rotatePage();
    }
}
