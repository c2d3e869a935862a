/*
 * Opens one system message in full, marks it read in storage and cancels the notification with id
 * 4. The request type comes from an enum extra. Only the ID case loads a message; any other value
 * shows a not-found toast and closes. Every close returns RESULT_CANCELED with a READ extra set to
 * true.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.model.SystemMsg;

public class SetSystemMsgView extends Main {
	int msgId;
	SystemMsg msg = null;

	private void showNotFoundAlert() {
		showToast(AppUtils.getStringById(R.string.systemmsg_not_exist));
	}

	@Override
	public void finish() {
		// The launching intent is returned with READ added, so the caller can tell the message was
		// viewed even though the code is RESULT_CANCELED.
		setResult(RESULT_CANCELED, getIntent().putExtra("READ", true));
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		showTitleHome(true);
		setTitleText(AppUtils.getStringById(R.string.set_system_msg));
		Notifier.getInstance().cancel(4);
		switch (AppUtils.getEnumExtra(getIntent(), RequestCode.class)) {
		case ID:
			msgId = getIntent().getIntExtra(RequestCode.ID.name(), 0);
			// An id of 0 or below, including the default when the extra is missing, shows the
			// toast but keeps the screen open.
			if (msgId > 0) {
				SystemMsg systemMsg = new SystemMsg(msgId);
				((ViewGroup) getContentView()).addView(systemMsg.getFullView());
				// Only a message whose loaded id is positive is marked read and saved.
				if (systemMsg.getId() > 0) {
					systemMsg.setRead(true);
					systemMsg.saveToDb();
				}
			} else {

				showNotFoundAlert();
			}
			break;
		default:
			showNotFoundAlert();
			finish();
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
