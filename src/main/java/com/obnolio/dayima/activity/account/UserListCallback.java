/*
 * Turns each entry of the reply's "list" into an AccountUser, replaces activity.items with them,
 * and sets a new adapter over that list. This keeps the positions handed to UserItemClickListener
 * matched to the rows.
 */
package com.obnolio.dayima.activity.account;

import com.obnolio.dayima.extend.ItemAdapter;
import com.obnolio.dayima.extend.JsonCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the list with the holders from muffin/getcardrecent.
 */
final class UserListCallback implements JsonCallback {
    final UserListActivity activity;

    UserListCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        // A missing "list" throws before items is replaced, leaving the old list and adapter in
        // place.
        JSONArray list = json.getJSONArray("list");
        activity.items = new ArrayList<AccountUser>();
        for (int i = 0; i < list.length(); i++) {
            activity.items.add(new AccountUser(list.getJSONObject(i)));
        }
        activity.listView.setAdapter(new ItemAdapter<AccountUser>(activity.items));
    }

    @Override
    public final void onReceived(JSONObject json) {
    }
}
