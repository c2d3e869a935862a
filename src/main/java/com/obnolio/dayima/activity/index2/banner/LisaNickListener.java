/*
 * Tip-button handler for event type 0 that opens NickPopMenu. Unlike the period handlers, it
 * registers no callback, so type 0 stays in the banner's list afterwards.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.NickPopMenu;
import com.obnolio.dayima.util.AppUtils;

final class LisaNickListener implements View.OnClickListener {
	final LisaView view;
	LisaNickListener(LisaView view){
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		// Does nothing while clickable is false.
		if(view.clickable){
			Intent intent = new Intent();
			intent.setClass(view.getContext(), NickPopMenu.class);
			AppUtils.startIntentWithFlags(view.getContext(),intent);			
		}			
	}
	
}
