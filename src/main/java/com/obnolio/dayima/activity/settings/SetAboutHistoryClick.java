/*
 * Opens SetHistory from the about screen when its view is tapped.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class SetAboutHistoryClick implements View.OnClickListener {
	final SetAbout activity;

	SetAboutHistoryClick(SetAbout activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openActivity(SetHistory.class);
	}
}
