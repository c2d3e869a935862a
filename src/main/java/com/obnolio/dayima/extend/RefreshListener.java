package com.obnolio.dayima.extend;

/**
 * Pulling the topic list down reloads its topics from the first page.
 */
final class RefreshListener implements ListenerMarker {
    final TopicListView view;

    RefreshListener(TopicListView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        this.view.getTopicAdapter().reload();
    }
}
