/*
 * Invalidates the WeightView when a what == 1 message arrives and its canvas field is non-null;
 * returning false passes the message on to the Handler.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class WeightViewMessageHandler implements Handler.Callback {
	final WeightView weightView;
	
	WeightViewMessageHandler(WeightView weightView) {
		this.weightView = weightView;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && weightView.canvas != null) {
			weightView.invalidate();
		}
		return false;
	}
}
