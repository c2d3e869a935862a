package com.obnolio.dayima.activity.index2.banner;

import com.obnolio.dayima.activity.popmenu.PopMenuCallback;

final class LisaDelayCallback implements PopMenuCallback {
	final LisaDelayListener parent;
	LisaDelayCallback(LisaDelayListener p){
		this.parent = p;
	}

	@Override
	public final void onAction() {
		// Removes type 2 even though this callback follows the delay menu, which belongs to type
		// 1.
		LisaView.removeEventType(parent.view, 2);
		parent.view.showRandomTip();
	}
}
