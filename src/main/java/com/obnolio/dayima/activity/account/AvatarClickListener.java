/*
 * Click listener that asks MyAccountActivity to open SetAvatarActivity, where the avatar is chosen
 * from the user's cards.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    final MyAccountActivity activity;

    AvatarClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(SetAvatarActivity.class);
    }
}
