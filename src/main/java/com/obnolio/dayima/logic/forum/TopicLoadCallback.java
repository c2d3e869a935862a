package com.obnolio.dayima.logic.forum;

import com.obnolio.dayima.model.forum.Topic;

import java.util.ArrayList;

/**
 * Receives the topics TopicLoader fetched, or the failure.
 */
public interface TopicLoadCallback {
	void onSuccess(ArrayList<Topic> topics);

	void onError();
}
