/*
 * Callback for the reply-detail request that writes the response's "content" string into the
 * reply_detail_content TextView of ReplyDetailActivity.
 */
package com.obnolio.dayima.activity.notification;

import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the fetched text ("content") of a topic or vote reply.
 */
final class TopicReplyCallback implements JsonCallback {
    final ReplyDetailActivity activity;

    TopicReplyCallback(ReplyDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * getString throws when "content" is absent, so the text view then keeps its old text.
     */
    @Override
    public final void onSuccess(JSONObject result) throws JSONException {
        ((TextView) activity.findViewById(R.id.reply_detail_content)).setText(result.getString("content"));
    }

    @Override
    public final void onReceived(JSONObject result) {
    }
}
