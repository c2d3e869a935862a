/*
 * doInBackground swaps -10 for the stored avatar id, requests muffin/getcards for that id, and
 * decodes the first entry's picture URL. A failed reply, an empty list or any exception yields
 * null, and onPostExecute then calls nothing. As an AsyncTask, each instance can load only once.
 */
package com.obnolio.dayima.logic.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.tabs.BitmapLoadCallback;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the picture of one muffin card off the UI thread and hands it to the callback on the UI
 * thread, keyed by the card id. The id -10 stands for the user's own avatar.
 */
public final class CardLoader extends AsyncTask<Integer, Void, Bitmap> {
	private final BitmapLoadCallback callback;
	/**
	 * Written on the background thread and read in onPostExecute. The resolved id is reported, so
	 * an avatar load reports the avatar's card id, not -10.
	 */
	private int cardId;

	public CardLoader(BitmapLoadCallback callback) {
		this.callback = callback;
	}

	public final void load(int id) {
		execute(Integer.valueOf(id));
	}

	@Override
	protected final Bitmap doInBackground(Integer... ids) {
		cardId = ids[0].intValue();
		if (cardId == -10) {
			// An avatar id that is not a number gives 0.
			cardId = AppUtils.parseIntOrDefault(UserInfo.getAvatarId(), 0);
		}
		InputStream in = null;
		try {
			ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("ids", String.valueOf(cardId)));
			JSONObject obj = ApiClient.requestWithParams("muffin", "getcards", params);
			// No reply, or an errno other than 0, means no bitmap.
			if (obj == null || obj.getInt("errno") != 0) {
				return null;
			}
			JSONArray list = obj.getJSONArray("list");
			if (list.length() == 0) {
				return null;
			}
			in = new URL(list.getJSONObject(0).getString("picture")).openStream();
			// decodeStream returns null for data that is not an image; the callback never sees it.
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Close errors are ignored so they cannot replace the result.
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && callback != null) {
			callback.onBitmapLoaded(bitmap, String.valueOf(cardId));
		}
	}
}
