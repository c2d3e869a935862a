/*
 * Fills MafenCardActivity from the card lookup reply. The first entry of "list" sets the title bar
 * and the content text, and its holder count is formatted into R.string.card_count.
 */
package com.obnolio.dayima.activity.account;

import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the card's title, text and holder count from muffin/getcards.
 */
final class CardsCallback implements JsonCallback {
    final MafenCardActivity activity;

    CardsCallback(MafenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        JSONArray list = json.getJSONArray("list");
        // An empty list changes nothing, so activity.text keeps its prior value.
        if (list.length() > 0) {
            JSONObject card = list.getJSONObject(0);
            activity.setTitleText(card.optString("title"));
            // Kept on the activity so the share button sends this same text.
            activity.text = card.optString("content");
            ((TextView) activity.findViewById(R.id.card_content)).setText(activity.text);
            ((TextView) activity.findViewById(R.id.card_count)).setText(String.format(AppUtils.getStringById(R.string.card_count), card.optInt("count")));
        }
    }

    @Override
    public final void onReceived(JSONObject json) {
    }
}
