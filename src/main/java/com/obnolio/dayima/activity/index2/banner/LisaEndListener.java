/*
 * Tip-button handler for event type 3. It opens PeriodEndPopMenu, then registers a LisaEndCallback
 * so that, once the menu acts, type 3 is removed and a new tip is picked.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.PeriodEndPopMenu;
import com.obnolio.dayima.util.AppUtils;

final class LisaEndListener implements View.OnClickListener{
	final LisaView view;
	LisaEndListener(LisaView view){
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), PeriodEndPopMenu.class);
		AppUtils.startIntentWithFlags(view.getContext(),intent);			
		PeriodEndPopMenu.setListener(new LisaEndCallback(this));
	}
}
