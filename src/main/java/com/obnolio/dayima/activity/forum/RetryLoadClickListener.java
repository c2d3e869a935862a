package com.obnolio.dayima.activity.forum;

import android.view.View;

import java.util.ArrayList;

/**
 * A tap on the failed loading header fetches the topic again.
 */
final class RetryLoadClickListener implements View.OnClickListener {
    final ForumThread thread;
    final int topicId;

    RetryLoadClickListener(ForumThread thread, int topicId, ArrayList<Integer> notifyIds) {
        this.thread = thread;
        this.topicId = topicId;
    }

    @Override
    public final void onClick(View v) {
        thread.fetchTopic(topicId);
    }
}
