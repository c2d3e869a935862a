/*
 * Checks the new topic's title and content before passing both to ForumAddThread.submitThread.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * Posts the topic once both title and content are given.
 */
final class SubmitClickListener implements View.OnClickListener {
    final ForumAddThread activity;

    SubmitClickListener(ForumAddThread activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.getTitleText();
        String content = activity.getContentText();
        // Each field is trimmed, so a title of only spaces fails just like an empty one. If either
        // field is blank, the single required-input toast is shown and nothing is sent.
        if (title.trim().length() == 0 || content.trim().length() == 0) {
            activity.showToast(AppUtils.getStringById(R.string.forum_input_required));
        } else {
            activity.submitThread(title, content);
        }
    }
}
