package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.activity.core.Base;

/**
 * Refreshes the topic list in front, or marks it for a refresh when a ForumActivity comes back.
 */
final class RefreshRunnable implements Runnable {
    static boolean pending = false;

    @Override
    public final void run() {
        if (ForumActivity.isShowing()) {
            ((ForumActivity) Base.currentActivity()).sendRefresh();
        } else {
            pending = true;
        }
    }
}
