/*
 * Builds the four form fields of a reply and sends them through ForumReply's shared cache. The
 * cache then drops the pending entry and posts the outcome to activity.handler.
 */
package com.obnolio.dayima.activity.forum;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends a reply (topic/addreply) off the UI thread and reports to the editor's handler: 1 sent,
 * 0 failed (with the server's text, if any).
 */
final class ReplyTask implements Runnable {
    final ForumReply activity;
    final int topicId;
    final String body;
    final int floor;
    /**
     * The entry the cache removes once the request ends, whether it succeeded or failed.
     */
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
        // Numbers go out as decimal strings: topic 42 at floor 7 become "42" and "7".
        params.add(new BasicNameValuePair("topic_id", String.valueOf(topicId)));
        params.add(new BasicNameValuePair("content", body));
        // replyToId is read from the activity when run executes, not when the task is built.
        params.add(new BasicNameValuePair("reply_to_id", String.valueOf(activity.replyToId)));
        params.add(new BasicNameValuePair("floor", String.valueOf(floor)));
        ForumReply.getCache().send(pending, "addreply", params, activity.handler);
    }
}
