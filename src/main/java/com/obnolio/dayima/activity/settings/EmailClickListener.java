/*
 * Click handler on the online category screen that opens the SetEmail activity.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class EmailClickListener implements View.OnClickListener {
    final SetOnlineCategory category;

    EmailClickListener(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        this.category.openActivity(SetEmail.class);
    }
}
