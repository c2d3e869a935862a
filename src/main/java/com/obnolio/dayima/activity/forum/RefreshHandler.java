/*
 * Handler callback for ForumActivity that acts only on message 15, and only once the activity's
 * adapter exists.
 */
package com.obnolio.dayima.activity.forum;

import android.os.Handler;
import android.os.Message;

/**
 * Message 15 reloads the topic list from its first page.
 */
final class RefreshHandler implements Handler.Callback {
    final ForumActivity activity;

    RefreshHandler(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Other message codes are ignored yet still reported as handled, because the method always
        // returns true.
        if (msg.what == 15 && activity.adapter != null) {
            activity.adapter.reload();
            // After the reload, the list selection moves to position 1.
            activity.topicList.setSelection(1);
        }
        return true;
    }
}
