/*
 * Handles the JSON reply listing the account's cards. Each entry of "list" becomes an AccountItem,
 * the new list replaces activity.items, and a new adapter over it goes to the grid. Items and
 * adapter are replaced together, which keeps the positions used by CardItemClickListener aligned.
 */
package com.obnolio.dayima.activity.account;

import com.obnolio.dayima.extend.ItemAdapter;
import com.obnolio.dayima.extend.JsonCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the account's card grid from muffin/getcards.
 */
final class CardListCallback implements JsonCallback {
    final MyAccountActivity activity;

    CardListCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        // getJSONArray throws JSONException when "list" is missing, and then neither items nor the
        // grid change.
        JSONArray list = json.getJSONArray("list");
        activity.items = new ArrayList<AccountItem>();
        for (int i = 0; i < list.length(); i++) {
            activity.items.add(new AccountItem(list.getJSONObject(i)));
        }
        activity.avatarGrid.setAdapter(new ItemAdapter<AccountItem>(activity.items));
    }

    @Override
    public final void onReceived(JSONObject json) {
    }
}
