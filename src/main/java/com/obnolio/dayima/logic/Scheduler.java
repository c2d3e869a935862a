package com.obnolio.dayima.logic;

/**
 * Text scale of the forum screens; the forum bar pauses and resumes it, with no task to schedule.
 */
public final class Scheduler {

    public static float getScale() {
        return 1.0F;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void refresh() {
    }
}
