/*
 * Opens SetSystemMsgView for the tapped message with startActivityForResult. The message id and
 * the list position go in as extras keyed by enum names.
 */
package com.obnolio.dayima.activity.notification;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.activity.settings.RequestCode;
import com.obnolio.dayima.activity.settings.SetSystemMsgView;

/**
 * Opens a system message; its screen marks it read and answers with its position.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    final SysNotificationActivity activity;

    ItemClickListener(SysNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SetSystemMsgView.class);
        // The position indexes the adapter directly, so every list position must map one to one
        // onto a message.
        intent.putExtra(RequestCode.ID.name(), activity.getAdapter().getNotification(position).getId());
        intent.putExtra(NotifyExtra.POSITION.name(), position);
        // The position travels with the intent so that the returned result can name the row it
        // concerns.
        activity.startActivityForResult(intent, 0);
    }
}
