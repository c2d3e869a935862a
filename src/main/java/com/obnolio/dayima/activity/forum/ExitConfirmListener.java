package com.obnolio.dayima.activity.forum;

import android.content.DialogInterface;

import com.obnolio.dayima.activity.MainPageActivity;

/**
 * Leaves a list opened from a notification; without a main page the task goes to the back.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ForumActivity activity;

    ExitConfirmListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        if (!MainPageActivity.isActivityCreated()) {
            activity.moveTaskToBack(true);
        }
    }
}
