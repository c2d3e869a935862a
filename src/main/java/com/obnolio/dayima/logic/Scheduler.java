package com.obnolio.dayima.logic;

/**
 * Text scale of the forum screens, and the pause state of the forum bar's scheduled work.
 */
public final class Scheduler {
    private static float scale = 1.0F;
    private boolean paused = false;

    public static float getScale() {
        return scale;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Nothing is scheduled while paused; no forum task is registered in this build.
     */
    public void refresh() {
    }
}
