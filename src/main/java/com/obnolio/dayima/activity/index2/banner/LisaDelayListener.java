package com.obnolio.dayima.activity.index2.banner;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.PeriodDelayPopMenu;
import com.obnolio.dayima.util.AppUtils;

/**
 * Opens the period-delay menu. It then registers a callback through the menu's static setter.
 */
final class LisaDelayListener implements View.OnClickListener{
	final LisaView view;
	LisaDelayListener(LisaView view){
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), PeriodDelayPopMenu.class);
		AppUtils.startIntentWithFlags(view.getContext(),intent);			
		// Registered after the menu is started. The callback drops event type 1 and shows another
		// tip.
		PeriodDelayPopMenu.setListener(new LisaDelayCallback(this));
	}
}
