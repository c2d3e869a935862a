/*
 * Negative button of the exit dialog on ForumActivity. It only dismisses the dialog, leaving the
 * list open, and the activity reference is not used.
 */
package com.obnolio.dayima.activity.forum;

import android.content.DialogInterface;

/**
 * Stays on the list.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    final ForumActivity activity;

    ExitCancelListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
