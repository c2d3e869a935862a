package com.obnolio.dayima.activity.notification;

/**
 * Marks the list as loading and has the UI thread ask the server for new notices.
 */
final class NotifyReloadTask implements Runnable {
    final ReplyNotificationActivity activity;

    NotifyReloadTask(ReplyNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loading = true;
        activity.handler.sendEmptyMessage(NotifyMessageHandler.REFRESH);
    }
}
