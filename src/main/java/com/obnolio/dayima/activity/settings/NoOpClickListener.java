/*
 * Click listener whose onClick does nothing; it only holds a reference to the SetAbout activity.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final SetAbout activity;

    NoOpClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
	}
}
