/*
 * Reloads the BowelView's records and, only when loadRecords returns true, sends a what == 1
 * message through the view's handler so the redraw goes through that handler.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class BowelViewPoller implements Runnable {
	final BowelView bowelView;
	
	BowelViewPoller(BowelView bowelView) {
		this.bowelView = bowelView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = bowelView.loadRecords();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			bowelView.handler.sendMessage(msg);
		}
	}
}
