/*
 * Receives the result of fetching a topic by id for ForumThread. On success the first topic
 * becomes thread.topic, the loading header hides, and the topic view and then the adapter are set
 * up. On failure the header shows an error and becomes clickable.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.model.forum.Topic;

import java.util.ArrayList;

/**
 * Shows the topic a ForumThread fetched by id; a failure turns the loading header into a retry.
 */
final class TopicLoadCallback implements com.obnolio.dayima.logic.forum.TopicLoadCallback {
    final ForumThread thread;

    TopicLoadCallback(ForumThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onSuccess(ArrayList<Topic> topics) {
        // An empty result counts as a failure, so get(0) below never runs on an empty list.
        if (topics.isEmpty()) {
            onError();
            return;
        }
        thread.topic = topics.get(0);
        thread.findViewById(R.id.loadingHeader).setVisibility(View.GONE);
        thread.initTopicView();
        thread.ensureAdapter();
    }

    @Override
    public final void onError() {
        ((TextView) thread.findViewById(R.id.header_text_id)).setText(AppUtils.getStringById(R.string.loadWrong));
        thread.findViewById(R.id.header_arrow).setVisibility(View.GONE);
        // Only the header's clickable state changes here; the error text and the hidden arrow mark
        // the failure.
        thread.findViewById(R.id.loadingHeader).setClickable(true);
    }
}
