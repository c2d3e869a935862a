/*
 * Click handler on the SetOnline screen that opens SetUserPro.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class UserProClickListener implements View.OnClickListener {
    final SetOnline online;

    UserProClickListener(SetOnline online) {
        this.online = online;
    }

    @Override
    public final void onClick(View v) {
        this.online.openActivity(SetUserPro.class);
    }
}
