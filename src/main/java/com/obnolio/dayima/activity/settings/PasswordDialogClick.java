/*
 * Click handler on SetEmail that builds a new ChangeUserDialog on Base's current activity for each
 * tap and wires it to PasswordDialogCallback. It passes along the activity's OnlineHintDialog so
 * the callback can dismiss it.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.logic.account.OnlineHintDialog;

final class PasswordDialogClick implements View.OnClickListener {
	final SetEmail activity;
	private final OnlineHintDialog hintDialog;

	PasswordDialogClick(SetEmail activity, OnlineHintDialog onlineHintDialog) {
		this.activity = activity;
		this.hintDialog = onlineHintDialog;
	}

	@Override
	public final void onClick(View arg0) {
		ChangeUserDialog dialog = new ChangeUserDialog(Base.currentActivity());
		dialog.setCallback(new PasswordDialogCallback(this, dialog, hintDialog));
		dialog.show();
	}
}
