/*
 * Handler callback that invalidates the TempView for what == 1 messages once its canvas field is
 * set, returning false to leave the message unconsumed.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class TempViewMessageHandler implements Handler.Callback {
	final TempView tempView;
	
	TempViewMessageHandler(TempView tempView) {
		this.tempView = tempView;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && this.tempView.canvas != null) {
			this.tempView.invalidate();
		}
		return false;
	}
}
