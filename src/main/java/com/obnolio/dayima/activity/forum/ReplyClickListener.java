package com.obnolio.dayima.activity.forum;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.model.User;

/**
 * Opens the new-topic editor for the list's category; an anonymous user who needs a login gets
 * the profile hint instead.
 */
final class ReplyClickListener implements View.OnClickListener {
    final ForumActivity activity;

    ReplyClickListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ForumMainActivity.needsLogin() && User.isAnonymouse()) {
            User.checkUserInfoComplete();
        } else {
            Intent intent = new Intent(activity, ForumAddThread.class);
            intent.putExtra("category_id", activity.categoryId);
            activity.startActivity(intent);
        }
    }
}
