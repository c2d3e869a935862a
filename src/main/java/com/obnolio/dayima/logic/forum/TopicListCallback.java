/*
 * Bridges the JSON request interface to TopicLoadCallback. onReceived reports an error when the
 * reply is missing or failed. onSuccess parses the "list" array into topics through an anonymous
 * ItemQueryCreator subclass.
 */
package com.obnolio.dayima.logic.forum;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.model.forum.Topic;
import com.obnolio.dayima.model.generic.ItemQueryCreator;

import org.json.JSONObject;

/**
 * Topics of a topic/gettopicbyids reply; a missing or failed reply is an error.
 */
final class TopicListCallback implements JsonCallback {
	private final TopicLoadCallback callback;

	TopicListCallback(TopicLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceived(JSONObject result) {
		// optInt with a default of -1 treats a missing errno as failure.
		if (result == null || result.optInt("errno", -1) != 0) {
			callback.onError();
		}
	}

	@Override
	public void onSuccess(JSONObject result) {
		callback.onSuccess(new ItemQueryCreator<Topic>() {
		}.fromJson(result, "list"));
	}
}
