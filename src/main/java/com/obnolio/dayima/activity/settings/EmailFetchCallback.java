/*
 * Turns the server's reply about the account email into status text by comparing the server
 * address with a locally cached "userId|email" string stored under KEY_CACHE_EMAIL. A bound server
 * address with no cache, or with a matching cache, shows the bound state and rewrites the cache.
 * An empty server address with no cache shows the unbound state, and any other mix shows the
 * cached address as still waiting for confirmation. onReceived only reports a null reply.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

final class EmailFetchCallback implements JsonCallback {
	final SetEmail activity;
	/**
	 * Status line passed in by the activity; it is a different view from activity.emailView, whose
	 * text or visibility each branch also sets.
	 */
	private final TextView emailView;

	EmailFetchCallback(SetEmail activity, TextView statusView) {
		this.activity = activity;
		this.emailView = statusView;
	}

	@Override
	public final void onSuccess(JSONObject json) throws JSONException {
		String uid = Prefs.getString("user_id");
		// Read only when errno is 0; with org.json a missing "email" key throws JSONException out
		// of this method.
		String email = ((json == null) || (json.getInt("errno") != 0)) ? null : json.getString("email");
		String cacheEmail = Prefs.getString("KEY_CACHE_EMAIL");
		if ((json == null) || (json.getInt("errno") != 0)) {
			AppUtils.printObject(AppUtils.getStringById(R.string.net_error));
		} else if (email.equals("")) {
			if (cacheEmail.equals("")) {
				emailView.setText(AppUtils.getStringById(R.string.set_user_notbind_email));
				activity.emailView.setVisibility(View.GONE);
				emailView.setTextColor(activity.getResources().getColor(R.color.set_user_email_status_undone_color));
			} else {
				// The cached value is split after the first "|": for "42|E1", indexOf gives 2 and
				// substring(3) gives "E1". With no "|", indexOf is -1 and the whole string is
				// shown.
				emailView.setText(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.set_user_email_send_to))).append(cacheEmail.substring(cacheEmail.indexOf("|") + 1)).append(AppUtils.getStringById(R.string.set_user_email_send_password)).toString());
				activity.emailView.setText(AppUtils.getStringById(R.string.set_user_email_aggain));
			}
		} else if (cacheEmail.equals("")) {
			Prefs.put("KEY_CACHE_EMAIL", new StringBuilder(String.valueOf(uid)).append("|").append(email).toString());
			emailView.setText(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.set_user_bind_email))).append(email).append(AppUtils.getStringById(R.string.set_user_bind_success)).toString());
			activity.emailView.setText(AppUtils.getStringById(R.string.email_change_password));
		} else if (cacheEmail.equals(new StringBuilder(String.valueOf(uid)).append("|").append(email).toString())) {
			Prefs.put("KEY_CACHE_EMAIL", new StringBuilder(String.valueOf(uid)).append("|").append(email).toString());
			emailView.setText(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.set_user_bind_email))).append(email).append(AppUtils.getStringById(R.string.set_user_bind_success)).toString());
			activity.emailView.setText(AppUtils.getStringById(R.string.email_change_password));
		} else {
			emailView.setText(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.set_user_email_send_to))).append(cacheEmail.substring(cacheEmail.indexOf("|") + 1)).append(AppUtils.getStringById(R.string.set_user_email_send_password)).toString());
			activity.emailView.setText(AppUtils.getStringById(R.string.set_user_email_aggain));
		}
	}

	@Override
	public final void onReceived(JSONObject json) {
		if (json == null) {
			AppUtils.printObject(AppUtils.getStringById(R.string.net_error_retry));
		}
	}
}
