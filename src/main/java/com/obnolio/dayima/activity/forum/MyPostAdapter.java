package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.model.forum.TopicAdapter2;

/**
 * The paged topics of MyPostActivity, fetched with the activity's own server action.
 */
final class MyPostAdapter extends TopicAdapter2 {
    final MyPostActivity activity;

    MyPostAdapter(MyPostActivity activity) {
        super(0, activity.getListView());
        this.activity = activity;
    }

    @Override
    protected final String getAction() {
        return activity.getRequestAction();
    }
}
