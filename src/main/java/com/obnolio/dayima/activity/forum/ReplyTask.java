package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.net.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Sends a reply (topic/addreply) off the UI thread and reports to the editor's handler: 1 sent,
 * 0 failed (with the server's text, if any).
 */
final class ReplyTask implements Runnable {
    final ForumReply activity;
    final int topicId;
    final String body;
    final int floor;
    final PendingReply pending;

    ReplyTask(ForumReply activity, int topicId, String body, int floor, PendingReply pending) {
        this.activity = activity;
        this.topicId = topicId;
        this.body = body;
        this.floor = floor;
        this.pending = pending;
    }

    @Override
    public final void run() {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("topic_id", String.valueOf(topicId)));
        params.add(new BasicNameValuePair("content", body));
        params.add(new BasicNameValuePair("reply_to_id", String.valueOf(activity.replyToId)));
        params.add(new BasicNameValuePair("floor", String.valueOf(floor)));
        JSONObject result = null;
        try {
            result = ApiClient.requestWithParams("topic", "addreply", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ForumReply.getCache().remove(pending);
        if (result != null && result.optInt("errno", -1) == 0) {
            activity.handler.obtainMessage(1).sendToTarget();
        } else {
            activity.handler.obtainMessage(0, result != null ? result.optString("errdesc") : null).sendToTarget();
        }
    }
}
