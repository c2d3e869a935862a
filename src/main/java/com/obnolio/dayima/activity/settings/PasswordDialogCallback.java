/*
 * Success handler for the ChangeUserDialog opened from the email screen. After the base task's own
 * success handling, it dismisses the hint dialog, finishes the activity that Base reports as
 * current and opens SetEmail again.
 */
package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.logic.login.DismissOnSuccessTask;
import com.obnolio.dayima.logic.account.OnlineHintDialog;

final class PasswordDialogCallback extends DismissOnSuccessTask {
	final PasswordDialogClick owner;
	private final OnlineHintDialog loadingDialog;

	PasswordDialogCallback(PasswordDialogClick owner, ChangeUserDialog dialog, OnlineHintDialog hintDialog) {
		super(dialog);
		this.owner = owner;
		this.loadingDialog = hintDialog;
	}

	@Override
	public final boolean onSuccess(Object invoker, String response) {
		// super runs first, and its return value is passed back unchanged.
		boolean result = super.onSuccess(invoker, response);
		loadingDialog.dismiss();

		Base.currentActivity().finish();
		owner.activity.openActivity(SetEmail.class);
		return result;
	}
}
