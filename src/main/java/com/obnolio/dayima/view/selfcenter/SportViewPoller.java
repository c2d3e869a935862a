/*
 * Calls SportView.loadData and sends a what == 1 message to the view's handler when it returns
 * true, asking the handler callback to redraw the view.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class SportViewPoller implements Runnable {
	final SportView sportView;
	
	SportViewPoller(SportView sportView) {
		this.sportView = sportView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = this.sportView.loadData();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			this.sportView.handler.sendMessage(msg);
		}
	}
}
