/*
 * Reloads TempView data and sends a what == 1 message to the view's handler only when loadData
 * reports true, so unchanged data causes no redraw.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class TempViewPoller implements Runnable {
	final TempView tempView;
	
	TempViewPoller(TempView tempView) {
		this.tempView = tempView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = this.tempView.loadData();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			this.tempView.handler.sendMessage(msg);
		}
	}
}
