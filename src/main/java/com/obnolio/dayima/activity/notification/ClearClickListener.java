/*
 * Marks all system messages read in storage and hides the clear-all button. It then has each
 * loaded message re-read itself and redraws the list.
 */
package com.obnolio.dayima.activity.notification;

import android.view.View;

import com.obnolio.dayima.tv.R;

/**
 * Marks every system message read and redraws the list.
 */
final class ClearClickListener implements View.OnClickListener {
    final SysNotificationActivity activity;

    ClearClickListener(SysNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SysNotificationActivity.markAllRead();
        activity.findViewById(R.id.clear_total).setVisibility(View.GONE);
        NotificationAdapter adapter = activity.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // fromDb runs after markAllRead, so whatever each in-memory message reads from storage
            // already reflects the change when notifyDataSetChanged redraws the rows.
            adapter.getNotification(i).fromDb();
        }
        adapter.notifyDataSetChanged();
    }
}
