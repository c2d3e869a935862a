package com.obnolio.dayima.activity.notification;

import android.view.View;

/**
 * Adds the next page of stored notices under the rows shown.
 */
final class LoadMoreClickListener implements View.OnClickListener {
    final ReplyNotificationActivity activity;

    LoadMoreClickListener(ReplyNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.removeFooter();
        activity.offset = activity.listLayout.getChildCount();
        ReplyNotificationActivity.loadMore(activity, activity.offset);
    }
}
