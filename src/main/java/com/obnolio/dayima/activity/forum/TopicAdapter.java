package com.obnolio.dayima.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.PullLoadListView;
import com.obnolio.dayima.model.forum.Reply;
import com.obnolio.dayima.model.forum.ReplyAdapter2;

/**
 * The replies of a ForumThread's topic, listed under the topic itself. A tap on a reply answers
 * that floor.
 */
final class TopicAdapter extends ReplyAdapter2 implements ReplyCountListener, AdapterView.OnItemClickListener {
    final ForumThread thread;

    TopicAdapter(ForumThread thread) {
        super(thread.getTopicId(), (PullLoadListView) thread.findViewById(R.id.reply_list));
        this.thread = thread;
        setCallBack(this);
        getListView().addHeaderView(thread.topicView);
        getListView().setOnItemClickListener(this);
        getListView().setAdapter(this);
    }

    @Override
    public final void onReplyCountChanged(int count) {
        thread.getTopic().replynum = count;
    }

    /**
     * A list row may carry a shortened text; the reply page brings the whole topic.
     */
    @Override
    protected final void setTopicContent(String content) {
        thread.getTopic().content = content;
        thread.getTopic().setFullView(thread.topicView, thread, thread);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Reply) {
            thread.openReplyEditor((Reply) item);
        }
    }
}
