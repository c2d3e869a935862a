/*
 * Runs WeightView.loadData and, only if it returns true, queues a what == 1 message on the view's
 * handler to request a redraw.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class WeightViewPoller implements Runnable {
	final WeightView weightView;
	
	WeightViewPoller(WeightView weightView) {
		this.weightView = weightView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = weightView.loadData();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			weightView.handler.sendMessage(msg);
		}
	}
}
