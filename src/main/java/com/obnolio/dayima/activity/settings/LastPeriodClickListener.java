/*
 * Opens LastPeriodActivity from the SetInfo screen with request code 0, so its result comes back
 * to SetInfo's onActivityResult.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.LastPeriodActivity;

/**
 * 上经期点击
 */
final class LastPeriodClickListener implements View.OnClickListener {
	final SetInfo info;
	LastPeriodClickListener(SetInfo info) {
        this.info = info;
    }
	
    @Override
    public final void onClick(View v) {
        this.info.startActivityForResult(new Intent(this.info, LastPeriodActivity.class), 0);
    }
}
