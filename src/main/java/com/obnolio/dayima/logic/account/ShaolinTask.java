/*
 * Runs on its own thread. When given a card, it first sends muffin/addcard for it. It then asks
 * muffin/others for the stored user's cards and avatar and writes them to UserInfo as a comma list
 * and a string. The static running flag is set in start and cleared in run's finally, and every
 * instance shares it.
 */
package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Refreshes the user's own cards and avatar into UserInfo; given a card id, first reports that
 * card as awarded.
 */
public final class ShaolinTask extends Thread {
	/**
	 * volatile so other threads see the background thread clear it. With two tasks running, the
	 * first to finish clears it.
	 */
	private static volatile boolean running = false;
	private final String cardId;

	public ShaolinTask() {
		this(null);
	}

	public ShaolinTask(String cardId) {
		this.cardId = cardId;
	}

	public static boolean isRunning() {
		return running;
	}

	@Override
	public synchronized void start() {
		// Set before the thread starts, so isRunning is true as soon as start returns.
		running = true;
		super.start();
	}

	@Override
	public void run() {
		try {
			if (cardId != null) {
				ArrayList<BasicNameValuePair> award = new ArrayList<BasicNameValuePair>();
				award.add(new BasicNameValuePair("id", cardId));
				// The award reply is not checked; the refresh runs either way.
				ApiClient.requestWithParams("muffin", "addcard", award);
			}
			ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("uid", Prefs.getString("user_id")));
			JSONObject obj = ApiClient.requestWithParams("muffin", "others", params);
			if (null != obj && obj.getInt("errno") == 0) {
				// "current" holds JSON array text, parsed again here: "[3,7,9]" becomes "3,7,9".
				JSONArray cards = new JSONArray(obj.getString("current"));
				StringBuilder ids = new StringBuilder();
				for (int i = 0; i < cards.length(); i++) {
					if (i > 0) {
						ids.append(",");
					}
					ids.append(cards.get(i));
				}
				UserInfo.setCardIds(ids.toString());
				UserInfo.setAvatarId(String.valueOf(obj.getInt("avatar")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Cleared even after an exception.
			running = false;
		}
	}
}
