package com.obnolio.dayima.activity.account;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;

/**
 * The title bar's share button: shares the card's text.
 */
final class ToolbarClickListener implements View.OnClickListener {
    final MafenCardActivity activity;

    ToolbarClickListener(MafenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.shareText(activity.text);
    }
}
