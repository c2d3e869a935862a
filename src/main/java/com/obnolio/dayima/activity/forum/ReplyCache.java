package com.obnolio.dayima.activity.forum;

import android.os.Handler;

import com.obnolio.dayima.net.api.ApiClient;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The posts still being sent, shared by the editors of the process.
 */
final class ReplyCache {
    private final HashSet<PendingReply> pending = new HashSet<PendingReply>();

    final synchronized void add(PendingReply reply) {
        pending.add(reply);
    }

    final synchronized boolean contains(PendingReply reply) {
        return pending.contains(reply);
    }

    private synchronized void remove(PendingReply reply) {
        pending.remove(reply);
    }

    /**
     * Posts the topic action, lets the post go, and reports 1 (sent) or 0 with the server's text.
     */
    final void send(PendingReply reply, String action, ArrayList<BasicNameValuePair> params, Handler handler) {
        JSONObject result = null;
        try {
            result = ApiClient.requestWithParams("topic", action, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remove(reply);
        if (result != null && result.optInt("errno", -1) == 0) {
            handler.obtainMessage(1).sendToTarget();
        } else {
            handler.obtainMessage(0, result != null ? result.optString("errdesc") : null).sendToTarget();
        }
    }
}
