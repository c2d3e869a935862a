/*
 * Bound to one notice row, it keeps that row's views and the notice fields. A click marks the
 * notice read in NotifyDataStore, restyles the row in place and opens ReplyPopMenu with the fields
 * as extras. It registers itself with ReplyPopMenu as the ReplyListener, so onChanged runs when
 * the menu reports a change and reloads the list from the start.
 */
package com.obnolio.dayima.activity.notification;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.activity.popmenu.ReplyListener;
import com.obnolio.dayima.activity.popmenu.ReplyPopMenu;
import com.obnolio.dayima.extend.NotifyDataStore;
import com.obnolio.dayima.tv.R;

/**
 * A tap on a notice marks it read and opens its menu (topic, reply, details, delete). Deletions
 * there reload the list.
 */
final class NotifyItemClickListener implements View.OnClickListener, ReplyListener {
    final ReplyNotificationActivity activity;
    final ImageView readImgView;
    final TextView titleView;
    /**
     * The store key of the notice, used both to mark it read and to pass to the menu as "dbid".
     */
    final String dbId;
    final TextView contentView;
    final String replyId;
    final String nick;
    final long dateline;
    final String title;
    final String topicId;
    final String floor;
    final String type;

    NotifyItemClickListener(ReplyNotificationActivity activity, ImageView readImgView, TextView titleView,
            String dbId, TextView contentView, String replyId, String nick, long dateline, String title,
            String topicId, String floor, String type, View itemView) {
        this.activity = activity;
        this.readImgView = readImgView;
        this.titleView = titleView;
        this.dbId = dbId;
        this.contentView = contentView;
        this.replyId = replyId;
        this.nick = nick;
        this.dateline = dateline;
        this.title = title;
        this.topicId = topicId;
        this.floor = floor;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // The store is updated before the view changes, so the read state outlasts a reload even
        // if the menu is dismissed without any action.
        NotifyDataStore.markRead(dbId);
        readImgView.setVisibility(View.VISIBLE);
        // The row is restyled by hand rather than rebuilt, so only this row's views change.
        titleView.setBackgroundResource(R.drawable.notify_title_read_bg);
        contentView.setTextColor(0xff999999);
        // The listener is held statically and set before the menu starts, so the last row tapped
        // is the one whose onChanged runs.
        ReplyPopMenu.setReplyListener(this);
        Intent intent = new Intent(activity, ReplyPopMenu.class);
        intent.putExtra("replyid", replyId);
        intent.putExtra("nick", nick);
        // The activity's helper formats the date here, so the menu receives display text rather
        // than the raw dateline.
        intent.putExtra("time", activity.notifyHelper.formatTime(dateline));
        intent.putExtra("title", title);
        intent.putExtra("topicid", topicId);
        intent.putExtra("floor", floor);
        intent.putExtra("type", type);
        intent.putExtra("dbid", dbId);
        activity.startActivity(intent);
    }

    @Override
    public final void onChanged() {
        // Removing every row first means the reload rebuilds the list rather than adding the same
        // notices under the old rows.
        activity.listLayout.removeAllViews();
        activity.loadNotifies(0, 20, 0);
    }
}
