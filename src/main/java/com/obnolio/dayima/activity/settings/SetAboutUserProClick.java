/*
 * Opens SetUserPro, the agreement page, from the about screen when tapped.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class SetAboutUserProClick implements View.OnClickListener {
	final SetAbout activity;

	SetAboutUserProClick(SetAbout activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.openActivity(SetUserPro.class);
	}
}
