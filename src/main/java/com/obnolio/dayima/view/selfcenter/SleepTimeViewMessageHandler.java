/*
 * Handler callback that invalidates the SleepTimeView on a what == 1 message, provided its canvas
 * field is non-null; returns false so the Handler's own handling still runs.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class SleepTimeViewMessageHandler implements Handler.Callback {
	final SleepTimeView sleepTimeView;
	
	SleepTimeViewMessageHandler(SleepTimeView sleepTimeView) {
		this.sleepTimeView = sleepTimeView;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && this.sleepTimeView.canvas != null) {
			this.sleepTimeView.invalidate();
		}
		return false;
	}
}
