/*
 * Turns a what == 1 message into a PeriodView redraw, skipped while the view's canvas field is
 * still null; returning false leaves the message unconsumed for the Handler.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class PeriodViewMessageHandler implements Handler.Callback {
	final PeriodView periodView;
	
	PeriodViewMessageHandler(PeriodView periodView) {
		this.periodView = periodView;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && periodView.canvas != null) {
			periodView.invalidate();
		}
		
		return false;
	}
}
