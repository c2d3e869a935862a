/*
 * Appends one inflated and bound user row per entry of "list" to the card screen's content layout.
 * It then shows the empty label only when the list has no entries.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the latest holders of the card from muffin/getcardrecent, or shows the empty label.
 */
final class RecentCallback implements JsonCallback {
    final MafenCardActivity activity;

    RecentCallback(MafenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        JSONArray list = json.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            AccountUser user = new AccountUser(list.getJSONObject(i));
            View row = user.inflate(activity);
            user.setView(activity, row);
            // Rows are appended, not replaced, so a second reply would add its rows below the
            // first.
            activity.getContentLayout().addView(row);
        }
        // Runs after the loop and looks only at this reply's list length.
        activity.findViewById(R.id.card_getters_empty).setVisibility(list.length() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onReceived(JSONObject json) {
    }
}
