package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.view.more.SetPassword;

final class PasswordClickListener implements View.OnClickListener {
    final SetOnlineCategory category;

    PasswordClickListener(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Opens SetPassword, which lives in the view.more package rather than here.
        this.category.openActivity(SetPassword.class);
    }
}
