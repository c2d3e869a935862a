package com.obnolio.dayima.activity.forum;

/**
 * Told the topic's reply count each time ReplyAdapter2 loads a page of replies.
 */
public interface ReplyCountListener {
	void onReplyCountChanged(int count);
}
