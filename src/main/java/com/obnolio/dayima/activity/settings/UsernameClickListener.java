/*
 * Click handler on the SetOnlineCategory screen that opens the SetUsername activity.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class UsernameClickListener implements View.OnClickListener {
    final SetOnlineCategory category;

    UsernameClickListener(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        this.category.openActivity(SetUsername.class);
    }
}
