package com.obnolio.dayima.activity.index2.banner;

import com.obnolio.dayima.activity.popmenu.PopMenuCallback;

final class LisaDelayCallback implements PopMenuCallback {
	final LisaDelayListener parent;
	LisaDelayCallback(LisaDelayListener p){
		this.parent = p;
	}

	@Override
	public final void onAction() {
		// Removing type 1 stops the delay prompt from being picked again.
		LisaView.removeEventType(parent.view, 1);
		parent.view.showRandomTip();
	}
}
