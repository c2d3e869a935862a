/*
 * Opens MyAccountActivity for the tapped user, passing the uid from the activity's items at the
 * tapped position.
 */
package com.obnolio.dayima.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the account page of the tapped user.
 */
final class UserItemClickListener implements AdapterView.OnItemClickListener {
    final UserListActivity activity;

    UserItemClickListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MyAccountActivity.class);
        // The uid is sent as a String extra under "uid". position must index the same list the
        // adapter shows, which UserListCallback keeps aligned.
        intent.putExtra("uid", String.valueOf(activity.items.get(position).getId()));
        activity.startActivity(intent);
    }
}
