/*
 * Button listener held by MyAccountActivity; a click only asks that activity to open the SetOnline
 * screen, and no extras are passed.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;

import com.obnolio.dayima.activity.settings.SetOnline;

/**
 * Opens the registration of an online account.
 */
final class AddUserClickListener implements View.OnClickListener {
    final MyAccountActivity activity;

    AddUserClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(SetOnline.class);
    }
}
