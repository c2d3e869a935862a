package com.obnolio.dayima.activity.statistics;

import android.view.ViewGroup;

/**
 * Deferred task that passes the held activity and group to MoodDetailActivity.loadMoodCounts when run.
 */
final class MoodDetailRefresher implements Runnable {
    private final   ViewGroup           group;
    final           MoodDetailActivity  activity;

    MoodDetailRefresher(MoodDetailActivity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final void run() {
        MoodDetailActivity.loadMoodCounts(activity, group);
    }
}
