/*
 * Starts a sync from the about screen: the tapped view is disabled, SetAbout's sync status is
 * cleared and a SyncTask is run, which re-enables the view and notifies SetAbout.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class SetAboutSyncClick implements View.OnClickListener {
	final SetAbout activity;

	SetAboutSyncClick(SetAbout activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View mine) {
		// Disabling the view blocks repeated taps until SyncTask makes it clickable again.
		mine.setClickable(false);
		SetAbout.clearSyncStatus();
		new SyncTask(this, activity.asContext(), mine).refreshMessage();
	}
}
