/*
 * Forwards the pull-down gesture of a PullLoadScrollView to
 * ReplyNotificationActivity.reloadNotifies for the activity it holds.
 */
package com.obnolio.dayima.activity.notification;

import com.obnolio.dayima.activity.settings.PullLoadScrollView;

/**
 * Pulling the list down fetches new notices.
 */
final class NotifyScrollListener implements PullLoadScrollView.PullListener {
    final ReplyNotificationActivity activity;

    NotifyScrollListener(ReplyNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ReplyNotificationActivity.reloadNotifies(activity);
    }
}
