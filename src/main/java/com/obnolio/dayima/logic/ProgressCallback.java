/*
 * Login and nickname callback that drives one progress dialog, created on first use. onMessage
 * posts a MessageUpdater to the current activity's UI thread, onComplete dismisses the dialog, and
 * error and success results appear as global toasts. Both result handlers return false.
 */
package com.obnolio.dayima.logic;

import android.app.ProgressDialog;
import android.content.Context;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.login.LoginListener;
import com.obnolio.dayima.logic.account.NickListener;

public class ProgressCallback implements LoginListener, NickListener {
	
	ProgressDialog changeDialog;
	String title = "";
	Context context;
	
	public ProgressCallback(String title, Context context) {
		this.title = title;
		this.context = context;
	}
	
	/**
	 * Built on the first call with the stored title and context. When the current activity is a
	 * Base, the dialog is registered with it through addDialog. Later calls return the same
	 * dialog.
	 */
	public ProgressDialog getChangeDialog() {
		if (changeDialog == null) {
			changeDialog = new CancelableProgressDialog(this, this.context);
			
			changeDialog.setTitle(title);

			if (Base.currentActivity() instanceof Base) {
				((Base)Base.currentActivity()).addDialog(changeDialog);
			}
		}
		return changeDialog; 
	}
	
	public Context getContext() {
		return context;
	}
	
	@Override
	public void onMessage(String message) {
		Base.currentActivity().runOnUiThread(new MessageUpdater(this, message));
	}

	@Override
	public boolean onError(Object e) {
		Base.showGlobalToast(e);
		return false;
	}

	@Override
	public boolean onSuccess(Object result, String token) {
		Base.showGlobalToast(result);
		return false;
	}

	@Override
	public void onComplete(Object result) {
		try {
			// If no message was ever shown, this call first creates the dialog and then dismisses
			// it.
			getChangeDialog().dismiss();
		} catch (Exception e) {
		}
	}
}
