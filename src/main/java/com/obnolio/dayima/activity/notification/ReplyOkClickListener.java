/*
 * Click handler for a reply's detail screen. For a topic-reply notice it opens ForumReply with the
 * topic id, reply id, title, nick and floor it was built with. For any other type the click does
 * nothing.
 */
package com.obnolio.dayima.activity.notification;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.forum.ForumReply;
import com.obnolio.dayima.util.AppUtils;

/**
 * Answers the reply shown in the forum's reply editor; a vote reply has no editor here.
 */
final class ReplyOkClickListener implements View.OnClickListener {
    final ReplyDetailActivity activity;
    final String type;
    final String floor;
    final String topicId;
    final String replyId;
    final String title;
    final String nick;

    ReplyOkClickListener(ReplyDetailActivity activity, String type, String floor, String topicId, String replyId,
            String title, String nick) {
        this.activity = activity;
        this.type = type;
        this.floor = floor;
        this.topicId = topicId;
        this.replyId = replyId;
        this.title = title;
        this.nick = nick;
    }

    @Override
    public final void onClick(View v) {
        // Putting the constant first means a null type simply fails the check instead of throwing.
        if ("topic_reply".equals(type)) {
            Intent intent = new Intent(activity, ForumReply.class);
            // The ids and floor arrive as strings and are parsed here, with 0 as the topic default
            // and -1 as the reply and floor default; a floor of "abc" is sent as -1.
            intent.putExtra("topic_id", AppUtils.parseIntOrDefault(topicId, 0));
            intent.putExtra("reply_to_id", AppUtils.parseIntOrDefault(replyId, -1));
            intent.putExtra("topic_title", title);
            intent.putExtra("RNICK", nick);
            intent.putExtra("FLOOR", AppUtils.parseIntOrDefault(floor, -1));
            activity.startActivity(intent);
        }
    }
}
