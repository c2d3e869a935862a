/*
 * Progress dialog that the back key cannot close while it is showing. The key is consumed and a
 * string resource is passed to AppUtils.printObject instead. Other keys, and the back key while
 * hidden, get the default handling.
 */
package com.obnolio.dayima.logic;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class CancelableProgressDialog extends ProgressDialog {
	final ProgressCallback owner;
	
	CancelableProgressDialog(ProgressCallback owner, Context context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
			AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert86));
			// Returning true marks the key as handled, so the default back handling does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
