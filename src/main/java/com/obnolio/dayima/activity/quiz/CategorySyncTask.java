/*
 * Background sync of quiz categories from the API. sync shows the waiting text and starts
 * doInBackground. That requests page after page, passing the highest lastupdate seen so far, and
 * saves each category with its tests. It also deletes listed ids from the table, stopping when a
 * page has no items. onPostExecute then runs the success or the error callback.
 */
package com.obnolio.dayima.activity.quiz;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.extend.VoidCallback;
import com.obnolio.dayima.model.quiz.Category;
import com.obnolio.dayima.model.quiz.Test;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pulls the quiz categories with their tests (questions, options, results) page by page after the
 * lastupdate cursor, like SyncManager.syncTipCategories, showing its state in the status view.
 */
public final class CategorySyncTask extends AsyncTask<Long, Void, Boolean> {
	final VoidCallback successCallback;
	final VoidCallback errorCallback;
	final String table;
	final String module;
	final String action;
	final TextView status;

	public CategorySyncTask(Activity activity, VoidCallback successCallback, VoidCallback errorCallback, String table, String module, String action, TextView status) {
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
		this.table = table;
		this.module = module;
		this.action = action;
		this.status = status;
	}

	/**
	 * An AsyncTask runs only once, so a second sync call on the same instance throws
	 * IllegalStateException.
	 */
	public void sync(long lastupdate) {
		status.setText(R.string.sync_waiting);
		status.setVisibility(View.VISIBLE);
		execute(lastupdate);
	}

	@Override
	protected Boolean doInBackground(Long... params) {
		long lastupdate = params[0];
		int count = 0;
		do {
			ArrayList<BasicNameValuePair> getparam = new ArrayList<BasicNameValuePair>();
			getparam.add(new BasicNameValuePair("lastupdate", String.valueOf(lastupdate)));
			try {
				JSONObject json = ApiClient.requestWithParams(module, action, getparam);
				// A missing response or a nonzero errno fails the whole sync, even after earlier
				// pages were already saved.
				if (json == null || json.getInt("errno") != 0) {
					return false;
				}
				JSONArray list = json.optJSONArray("list");
				// A response without "list" counts as empty: its deletions still run, then the
				// loop ends.
				count = list == null ? 0 : list.length();
				for (int i = 0; i < count; i++) {
					JSONObject itemJson = list.getJSONObject(i);
					new Category(itemJson).saveToDb();
					JSONArray tests = itemJson.optJSONArray("test");
					for (int j = 0; tests != null && j < tests.length(); j++) {
						new Test(tests.getJSONObject(j)).toDb(true, true);
					}
					// The cursor only moves forward. Starting from 100 with items at 150 and 120,
					// it becomes 150, and the next request asks after 150. An item without
					// "lastupdate" throws and fails the sync.
					lastupdate = Math.max(lastupdate, itemJson.getLong("lastupdate"));
				}
				JSONArray deleted = json.optJSONArray("deleted");
				for (int i = 0; deleted != null && i < deleted.length(); i++) {
					DbQuery query = new DbQuery("id = ?", new ArrayList<String>());
					query.second.add(String.valueOf(deleted.getInt(i)));
					// A database is opened and closed again for each deleted id.
					PeriodDatabase db = new PeriodDatabase(table);
					db.delete(query);
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} while (count > 0);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// doInBackground only returns true or false, so unboxing here cannot meet null.
		if (result) {
			successCallback.onComplete();
		} else {
			errorCallback.onComplete();
		}
	}
}
