/*
 * Handles the JSON answer to a notice-list request for ReplyNotificationActivity. onReceived ends
 * the loading state and swaps the loading bar for the refresh button. onSuccess turns each item of
 * "list" into a topic or vote notice, and files each one NotifyDataStore.add accepts into one of
 * the two id-keyed maps. Then it either rebuilds the list (action 1) or passes the count to
 * loadLatest.
 */
package com.obnolio.dayima.activity.notification;

import android.view.View;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.NotifyDataStore;
import com.obnolio.dayima.model.api.Notify;
import com.obnolio.dayima.model.api.TopicNotify;
import com.obnolio.dayima.model.api.VoteReplyNotify;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the notices of notice/get ("list") that are new, by id into replyParam (topic replies) or
 * voteParam (vote replies). Action 0 adds them over the rows shown; action 1 lists the stored
 * notices afresh.
 */
final class NotifyListCallback implements JsonCallback {
    final ReplyNotificationActivity activity;
    final LinkedHashMap<Integer, Notify> replyParam;
    final LinkedHashMap<Integer, Notify> voteParam;
    final int action;

    NotifyListCallback(ReplyNotificationActivity activity, LinkedHashMap replyParam, LinkedHashMap voteParam,
            int action) {
        this.activity = activity;
        this.replyParam = replyParam;
        this.voteParam = voteParam;
        this.action = action;
    }

    @Override
    public final void onReceived(JSONObject result) {
        activity.loading = false;
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.refreshButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(JSONObject result) throws JSONException {
        JSONArray list = result.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            // Any type other than "topic_reply" becomes a vote notice, including an item with no
            // type at all.
            boolean topicReply = "topic_reply".equals(item.optString("type"));
            Notify notify = topicReply ? new TopicNotify() : new VoteReplyNotify();
            // An item that fails to parse is logged and skipped, so the rest of the list is still
            // read.
            try {
                notify.fromJSON(item);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // A missing "type" or "content" makes getString throw here, which ends the whole loop,
            // unlike the parse failure above; a repeated id overwrites the earlier map entry.
            if (NotifyDataStore.add(notify.getId(), item.getString("type"), item.getString("content"),
                    notify.getDateline())) {
                (topicReply ? replyParam : voteParam).put(notify.getId(), notify);
            }
        }
        // The sum counts every entry in both maps, including any they held before this call, not
        // only this response's items.
        int added = replyParam.size() + voteParam.size();
        // Action 1 drops every shown row and reloads through loadNotifies(0, 20, 0); any other
        // action only acts when something was added.
        if (action == 1) {
            activity.listLayout.removeAllViews();
            activity.loadNotifies(0, 20, 0);
        } else if (added > 0) {
            ReplyNotificationActivity.loadLatest(activity, added);
        }
    }
}
