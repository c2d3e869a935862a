/*
 * Back-button handler used when the main page hasn't been created: it finishes the detail screen,
 * then opens MainPageActivity.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.view.View;

import com.obnolio.dayima.activity.MainPageActivity;

final class FactorDetailBackListener implements View.OnClickListener {
	final FactorDetailActivity activity;
	FactorDetailBackListener(FactorDetailActivity a){
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.openActivity(MainPageActivity.class);
	}
}
