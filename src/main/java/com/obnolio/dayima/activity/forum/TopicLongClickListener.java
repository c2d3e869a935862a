/*
 * Long press handler for the topic view. It has ForumThread prepare its confirm dialog with the
 * topic's current content and a copy label, then shows that dialog.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * A long press on the topic offers to copy its text.
 */
final class TopicLongClickListener implements View.OnLongClickListener {
    final ForumThread thread;

    TopicLongClickListener(ForumThread thread) {
        this.thread = thread;
    }

    @Override
    public final boolean onLongClick(View v) {
        ForumThread.showTopicDialog(thread, thread.getTopic().content, AppUtils.getStringById(R.string.copy_content));
        // The dialog is shown only after showTopicDialog has prepared it.
        thread.confirmDialog.show();
        return true;
    }
}
