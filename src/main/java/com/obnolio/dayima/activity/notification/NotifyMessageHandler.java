package com.obnolio.dayima.activity.notification;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs the background tasks' requests on the UI thread: REFRESH asks the server for new notices.
 */
final class NotifyMessageHandler implements Handler.Callback {
    static final int REFRESH = 1;
    final ReplyNotificationActivity activity;

    NotifyMessageHandler(ReplyNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == REFRESH) {
            ReplyNotificationActivity.refreshAll(activity);
            // The loading bar stays only while a request is out; its callback ends the loading.
            activity.loading = activity.loadingBar.getVisibility() == View.VISIBLE;
        }
        return true;
    }
}
