/*
 * Click handler on the SetInfo screen that opens DayimaLoginActivity.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
	
	final SetInfo info;
	
	LoginClickListener(SetInfo info) {
		this.info = info;
	}
	
	@Override
    public final void onClick(View paramView) {
		this.info.openActivity(DayimaLoginActivity.class);
	}

}
