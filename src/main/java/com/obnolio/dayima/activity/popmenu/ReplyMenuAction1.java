/*
 * Pop-menu action that opens ForumThread for the menu's topic and then finishes the menu activity.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.forum.ForumThread;
import com.obnolio.dayima.extend.NotifyHelper;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

/**
 * Opens the topic the notice is about.
 */
final class ReplyMenuAction1 implements ItemActionCallback {
    final ReplyPopMenu menu;

    ReplyMenuAction1(ReplyPopMenu menu, NotifyHelper helper) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(menu, ForumThread.class);
        // topicId is a string; if it does not parse, -1 is sent as "topic_from_id".
        intent.putExtra("topic_from_id", AppUtils.parseIntOrDefault(menu.topicId, -1));
        AppUtils.startIntentWithFlags(menu, intent);
        // Finishing the menu keeps it from staying on the back stack under the thread.
        menu.finish();
    }
}
