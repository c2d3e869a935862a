/*
 * Click listener that asks MyAccountActivity to open SetOnlineCategory; it carries no data of its
 * own.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;

import com.obnolio.dayima.activity.settings.SetOnlineCategory;

final class EditClickListener implements View.OnClickListener {
    final MyAccountActivity activity;

    EditClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(SetOnlineCategory.class);
    }
}
