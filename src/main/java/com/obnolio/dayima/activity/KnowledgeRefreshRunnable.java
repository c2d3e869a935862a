package com.obnolio.dayima.activity;

final class KnowledgeRefreshRunnable implements Runnable {
    KnowledgeRefreshRunnable() {
    }

    @Override
    public final void run() {
        // Needs MainPageActivity.instance set. A null knowledgeTab makes this a no-op.
        if (MainPageActivity.instance.knowledgeTab != null) {
            MainPageActivity.instance.knowledgeTab.refresh();
        }
    }
}
