package com.obnolio.dayima.activity.notification;

import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;

/**
 * Reports the opening of the reply notices off the UI thread.
 */
final class NotifyLoadThread implements Runnable {
    final ReplyNotificationActivity activity;

    NotifyLoadThread(ReplyNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Analytics.track(AnalyticsEvent.NOTIFICATION_REPLY);
    }
}
