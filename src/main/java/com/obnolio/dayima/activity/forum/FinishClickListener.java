/*
 * Checks the reply text before handing it, with the activity's topic id and floor, to
 * ForumReply.submitReply.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * The send button: an empty reply is refused, anything else is sent.
 */
final class FinishClickListener implements View.OnClickListener {
    final ForumReply activity;

    FinishClickListener(ForumReply activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String body = activity.getReplyBody();
        // Trimming makes a body of only spaces or newlines count as empty, so "  \n" gives length
        // 0 and only the toast is shown.
        if (body.trim().length() == 0) {
            activity.showToast(AppUtils.getStringById(R.string.reply_empty));
        } else {
            activity.submitReply(activity.topicId, activity.floor, body);
        }
    }
}
