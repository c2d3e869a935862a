/*
 * Handles the reply to a set-email request. On errno 0 it shows that a message was sent to the new
 * address, reports success, caches "userId|email" under KEY_CACHE_EMAIL in the format
 * EmailFetchCallback compares against, and empties both inputs.
 */
package com.obnolio.dayima.activity.settings;

import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

final class EmailSaveCallback implements JsonCallback {
	final EmailSaveClick owner;
	private final TextView statusText;
	/**
	 * email and userId are the values captured when the save button was tapped; they are not read
	 * again from the inputs.
	 */
	private final String email;
	private final String userId;
	private final TextView emailInput;
	private final TextView passwordInput;

	EmailSaveCallback(EmailSaveClick owner, TextView statusText, String email, String userId, TextView emailInput, TextView passwordInput) {
		this.owner = owner;
		this.statusText = statusText;
		this.email = email;
		this.userId = userId;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onSuccess(JSONObject object) throws JSONException {
		if ((object == null) || (object.getInt("errno") != 0)) {
			AppUtils.printObject(AppUtils.getStringById(R.string.net_error));
		} else {
			statusText.setText(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.set_user_email_send_to))).append(email).append(AppUtils.getStringById(R.string.set_user_email_send_password)).toString());

			AppUtils.printObject(AppUtils.getStringById(R.string.set_bind_success));

			// Written only after a successful reply, so a failed request leaves any earlier cached
			// address in place.
			Prefs.put("KEY_CACHE_EMAIL", new StringBuilder(String.valueOf(userId)).append("|").append(email).toString());

			// The inputs are cleared last, after the captured email has already been used for the
			// text and the cache.
			emailInput.setText("");
			passwordInput.setText("");
		}
	}

	@Override
	public final void onReceived(JSONObject json) {
		if (json == null) {
			AppUtils.printObject(AppUtils.getStringById(R.string.set_bind_fail));
		}
	}
}
