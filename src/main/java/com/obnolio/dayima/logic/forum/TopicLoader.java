/*
 * Requests forum topics by id: loadTopics posts the ids as a UTF-8 form to topic/gettopicbyids
 * through JsonRequestTask, with TopicListCallback wrapping the caller's callback for the response.
 */
package com.obnolio.dayima.logic.forum;

import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches forum topics by id from the server (topic/gettopicbyids).
 */
public final class TopicLoader {

	public static void loadTopics(ArrayList<Integer> ids, TopicLoadCallback callback) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The ids travel as one form field, joined by AppUtils.joinArray with commas.
		params.add(new BasicNameValuePair("ids", AppUtils.joinArray(ids.toArray(), ",")));
		try {
			new JsonRequestTask(new TopicListCallback(callback)).execute("topic", "gettopicbyids",
					new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			// Building the form failed, so no request went out; the callback still hears of it.
			e.printStackTrace();
			callback.onError();
		}
	}
}
