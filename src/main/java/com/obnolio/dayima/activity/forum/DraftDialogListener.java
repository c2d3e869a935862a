/*
 * Answers the restore-draft dialog of ForumReply. The first button puts back the reply prefix plus
 * the stored input and dismisses the dialog. The third button deletes the stored input and leaves
 * only the prefix.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

/**
 * Restores the unsent reply after the reply prefix, or drops it.
 */
final class DraftDialogListener implements DialogCallbacks {
    final ForumReply activity;

    DraftDialogListener(ForumReply activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirstClick() {
        activity.setInputText(activity.replyPrefix + ForumReply.getLastInputContent());
        // Dismissed here because the dialog cannot be cancelled; its dismiss also clears
        // ForumReply.draftShowing.
        activity.getDraftDialog().dismiss();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
        ForumReply.clearLastInput();
        // The input keeps the prefix even when the draft is dropped.
        activity.setInputText(activity.replyPrefix);
    }

    @Override
    public final View getContentView() {
        return null;
    }
}
