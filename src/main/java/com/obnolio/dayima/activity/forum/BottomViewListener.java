package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.view.ForumBottomListener;

/**
 * Bottom bar of a thread: back, a reply to the topic, and the reply order in the popup.
 */
final class BottomViewListener implements ForumBottomListener, View.OnClickListener {
    final ForumThread thread;

    BottomViewListener(ForumThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
        case ID_BACK:
            thread.finish();
            break;
        case ID_NEW:
            thread.openReplyEditor(null);
            break;
        }
    }

    @Override
    public final void onClick(View v) {
        if (thread.adapter != null) {
            thread.adapter.toggleOrder();
        }
        thread.updateSortButton();
    }
}
