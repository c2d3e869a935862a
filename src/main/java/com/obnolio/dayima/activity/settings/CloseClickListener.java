/*
 * Close button handler that finishes the SendWeiboActivity it was built with, whatever the text or
 * send state.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

/**
 * close button
 */
final class CloseClickListener implements View.OnClickListener {

	final SendWeiboActivity activity;

	CloseClickListener(SendWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
