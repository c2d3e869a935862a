package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.net.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Posts a new topic (topic/addtopic) off the UI thread and reports to the editor's handler: 1
 * posted, 0 failed (with the server's text, if any).
 */
final class SubmitTask implements Runnable {
    final ForumAddThread activity;
    final String title;
    final String content;
    final PendingReply pending;

    SubmitTask(ForumAddThread activity, String title, String content, PendingReply pending) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.pending = pending;
    }

    @Override
    public final void run() {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("category_id", String.valueOf(activity.getCategoryId())));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("content", content));
        JSONObject result = null;
        try {
            result = ApiClient.requestWithParams("topic", "addtopic", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ForumAddThread.getInputCache().remove(pending);
        if (result != null && result.optInt("errno", -1) == 0) {
            activity.handler.obtainMessage(1).sendToTarget();
        } else {
            activity.handler.obtainMessage(0, result != null ? result.optString("errdesc") : null).sendToTarget();
        }
    }
}
