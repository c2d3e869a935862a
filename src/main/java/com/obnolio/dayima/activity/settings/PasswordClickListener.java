/*
 * Click handler on the SetOnlineCategory screen that opens DayimaModifyPassword.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class PasswordClickListener implements View.OnClickListener {
    final SetOnlineCategory category;

    PasswordClickListener(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Opens the account password change.
        this.category.openActivity(DayimaModifyPassword.class);
    }
}
