/*
 * Opens the About screen via SetAbout.openActivity when clicked, behaving the same as
 * OpenAboutClickListener.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class OpenAboutPageClickListener implements View.OnClickListener {

    final SetAbout activity;

    OpenAboutPageClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.openActivity(About.class);
	}
}
