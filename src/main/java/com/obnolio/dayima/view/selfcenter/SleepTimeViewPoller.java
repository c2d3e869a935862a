/*
 * Loads SleepTimeView data and, only if loadData returns true, hands a what == 1 message to the
 * view's handler, which invalidates the view instead of doing it here.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class SleepTimeViewPoller implements Runnable {
	final SleepTimeView sleepTimeView;
	
	SleepTimeViewPoller(SleepTimeView sleepTimeView) {
		this.sleepTimeView = sleepTimeView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = this.sleepTimeView.loadData();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			this.sleepTimeView.handler.sendMessage(msg);
		}
	}
}
