/*
 * Pop-menu action that opens ForumReply to answer the notice's reply, with the menu's topic, reply
 * id, title, nick and floor, and then finishes the menu activity.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.forum.ForumReply;
import com.obnolio.dayima.extend.NotifyHelper;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

/**
 * Opens the reply composer, answering the reply the notice is about.
 */
final class ReplyMenuAction2 implements ItemActionCallback {
    final ReplyPopMenu menu;

    ReplyMenuAction2(ReplyPopMenu menu, NotifyHelper helper) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(menu, ForumReply.class);
        // Parsing falls back to 0 for the topic and to -1 for the reply id and floor; a replyId of
        // "x" is sent as -1.
        intent.putExtra("topic_id", AppUtils.parseIntOrDefault(menu.topicId, 0));
        intent.putExtra("reply_to_id", AppUtils.parseIntOrDefault(menu.replyId, -1));
        intent.putExtra("topic_title", menu.title);
        intent.putExtra("RNICK", menu.nick);
        intent.putExtra("FLOOR", AppUtils.parseIntOrDefault(menu.floor, -1));
        AppUtils.startIntentWithFlags(menu, intent);
        // The menu finishes after the start, so going back skips it.
        menu.finish();
    }
}
