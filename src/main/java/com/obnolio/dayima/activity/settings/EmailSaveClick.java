/*
 * Validates the password and email fields of the email screen and posts them as a
 * "user"/"setEmail" request whose reply goes to EmailSaveCallback. The password is checked first,
 * so when both are empty only the missing-password message appears.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.PostJsonRequestTask;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.apache.http.message.BasicNameValuePair;

final class EmailSaveClick implements View.OnClickListener {
	final SetEmail activity;
	private final TextView passwordInput;
	private final TextView emailInput;
	private final TextView statusText;

	EmailSaveClick(SetEmail activity, TextView passwordInput, TextView emailInput, TextView statusText) {
		this.activity = activity;
		this.passwordInput = passwordInput;
		this.emailInput = emailInput;
		this.statusText = statusText;
	}

	@Override
	public final void onClick(View arg0) {
		String uid = Prefs.getString("user_id");
		String password = passwordInput.getText().toString().trim();
		String email = emailInput.getText().toString().trim();
		// Both values are trimmed first, so input made only of spaces counts as empty.
		if ("".equals(password)) {
			AppUtils.printObject(AppUtils.getStringById(R.string.set_password_null));
		} else if ("".equals(email)) {
			AppUtils.printObject(AppUtils.getStringById(R.string.set_email_null));
		} else {
			// emailParams lives on the activity and is reused on every tap; clearing it keeps
			// pairs from an earlier tap out of this request.
			activity.emailParams.clear();
			activity.emailParams.add(new BasicNameValuePair("p", password));
			activity.emailParams.add(new BasicNameValuePair("email", email));

			new PostJsonRequestTask(new EmailSaveCallback(this, statusText, email, uid, emailInput, passwordInput)).execute("user", "setEmail", activity.emailParams);
		}
	}
}
