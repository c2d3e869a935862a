/*
 * Runs when the period-start menu reports its action: drops event type 2 from the banner's list,
 * then shows another random tip.
 */
package com.obnolio.dayima.activity.index2.banner;

import com.obnolio.dayima.activity.popmenu.PopMenuCallback;

final class LisaStartCallback implements PopMenuCallback {
	final LisaStartListener parent;
	LisaStartCallback(LisaStartListener p){
		this.parent = p;
	}

	@Override
	public final void onAction() {
		LisaView.removeEventType(parent.view, 2);
		parent.view.showRandomTip();
	}
}
