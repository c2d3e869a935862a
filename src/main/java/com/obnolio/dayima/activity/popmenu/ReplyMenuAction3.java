/*
 * Pop-menu action that opens ReplyDetailActivity with the notice's nick, time, reply id, floor,
 * topic id, title and post type, and then finishes the menu activity.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.notification.ReplyDetailActivity;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

/**
 * Shows the reply in ReplyDetailActivity.
 */
final class ReplyMenuAction3 implements ItemActionCallback {
    final ReplyPopMenu menu;

    ReplyMenuAction3(ReplyPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(menu, ReplyDetailActivity.class);
        // Every value is passed as the menu holds it, without parsing, under lowercase keys that
        // differ from the ones ForumReply gets.
        intent.putExtra("nick", menu.nick);
        intent.putExtra("time", menu.time);
        intent.putExtra("replyid", menu.replyId);
        intent.putExtra("floor", menu.floor);
        intent.putExtra("topicid", menu.topicId);
        intent.putExtra("title", menu.title);
        intent.putExtra("type", menu.postType);
        AppUtils.startIntentWithFlags(menu, intent);
        menu.finish();
    }
}
