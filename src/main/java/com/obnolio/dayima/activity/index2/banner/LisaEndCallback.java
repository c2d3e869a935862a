/*
 * Runs when the period-end menu reports its action: drops event type 3 from the banner's list,
 * then shows another random tip.
 */
package com.obnolio.dayima.activity.index2.banner;

import com.obnolio.dayima.activity.popmenu.PopMenuCallback;

final class LisaEndCallback implements PopMenuCallback {
	final LisaEndListener parent;
	LisaEndCallback(LisaEndListener p){
		this.parent = p;
	}

	@Override
	public final void onAction() {
		LisaView.removeEventType(parent.view, 3);
		parent.view.showRandomTip();
	}
}
