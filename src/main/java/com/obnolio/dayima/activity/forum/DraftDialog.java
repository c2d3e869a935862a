package com.obnolio.dayima.activity.forum;

import android.content.Context;

import com.obnolio.dayima.utils.exview.dialog.GuideDialog;

/**
 * Asks whether to restore the unsent reply. It must be answered, so the editor never stands
 * empty over a stored draft.
 */
final class DraftDialog extends GuideDialog {

    DraftDialog(ForumReply reply, Context context) {
        super(context, 2);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        ForumReply.draftShowing = false;
        super.dismiss();
    }
}
