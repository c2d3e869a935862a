/*
 * Click handler that asks the SetAbout activity to open the About screen through its openActivity
 * helper.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener {

    final SetAbout activity;

    OpenAboutClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.openActivity(About.class);
	}
}
