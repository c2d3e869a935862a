/*
 * Redraws the BowelView when a message with what == 1 arrives and its canvas field is set;
 * returning false lets the Handler's own handleMessage run as well.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class BowelViewMessageHandler implements Handler.Callback {
	final BowelView bowelView;
	
	BowelViewMessageHandler(BowelView bowelView) {
		this.bowelView = bowelView;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && bowelView.canvas != null) {
			bowelView.invalidate();
		}
		return false;
	}
}
