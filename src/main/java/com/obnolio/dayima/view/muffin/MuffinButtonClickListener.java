package com.obnolio.dayima.view.muffin;

import android.view.View;

import com.obnolio.dayima.activity.account.MyAccountActivity;

/**
 * Opens the user's card page in place of the alert.
 */
final class MuffinButtonClickListener implements View.OnClickListener {
    final AlertActivity activity;

    MuffinButtonClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(MyAccountActivity.class);
        activity.finish();
    }
}
