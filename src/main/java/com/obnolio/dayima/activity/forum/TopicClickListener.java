package com.obnolio.dayima.activity.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.model.forum.Topic;

/**
 * A topic row opens its thread; in a thread, a click on the topic itself opens the reply editor.
 */
final class TopicClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    final ForumMainActivity activity;

    TopicClickListener(ForumMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition skips the list's header rows.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Topic) {
            Topic topic = (Topic) item;
            topic.setRead(true);
            Intent intent = new Intent(activity, ForumThread.class);
            intent.putExtra("topic", topic.toHashmap());
            intent.putExtra("topic_position", position);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onClick(View v) {
        ((ForumThread) activity).openReplyEditor(null);
    }
}
