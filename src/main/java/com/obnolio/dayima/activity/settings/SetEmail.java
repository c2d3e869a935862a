/*
 * onCreate wires the save button to EmailSaveClick with the password, e-mail and status views. For
 * anonymous accounts it shows an OnlineHintDialog. onResume sends a background request whose
 * EmailFetchCallback writes the answer to the status line, so the line is fresh after returning
 * from another screen.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.logic.account.OnlineHintDialog;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * E-mail binding screen. The status line is filled from user/getEmail on every resume.
 */
public class SetEmail extends Main {
	TextView emailView = null;
	ArrayList<BasicNameValuePair> emailParams = new ArrayList<BasicNameValuePair>();
	private TextView statusText = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.activity_title_setemail));

		statusText = (TextView) findViewById(R.id.email_status);
		emailView = (TextView) findViewById(R.id.email_action);
		TextView emailInput = (TextView) findViewById(R.id.email_input);
		TextView passwordInput = (TextView) findViewById(R.id.email_password);
		// The status view also goes to the save listener, so saving and fetching write the same
		// line.
		findViewById(R.id.email_save).setOnClickListener(new EmailSaveClick(this, passwordInput, emailInput, statusText));

		// An anonymous account has no password the user knows, so it is offered a login first.
		if (User.isAnonymouse()) {
			OnlineHintDialog hint = new OnlineHintDialog(this);
			// The dialog's sync button is handed to PasswordDialogClick along with the dialog.
			hint.getContentView().findViewById(R.id.syn_user_button).setOnClickListener(new PasswordDialogClick(this, hint));
			// The bottom part of the dialog layout is made visible for this screen.
			hint.getContentView().findViewById(R.id.bottom_content).setVisibility(View.VISIBLE);
			hint.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new task is made on each resume. Since onResume follows onCreate, the first fetch
		// happens when the screen opens, after any hint dialog is shown.
		new JsonRequestTask(new EmailFetchCallback(this, statusText)).execute("user", "getEmail");
	}
}
