package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.extend.ListenerMarker;

/**
 * Pulling the list down reloads it from the first page.
 */
final class PostRefreshListener implements ListenerMarker {
    final MyPostActivity activity;

    PostRefreshListener(MyPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.getAdapter().reload();
    }
}
