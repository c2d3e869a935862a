/*
 * Calls SymView.loadData and, when it returns true, posts a what == 1 message to the view's
 * handler, which then invalidates the view.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class SymViewPoller implements Runnable {
	final SymView symView;
	
	SymViewPoller(SymView symView) {
		this.symView = symView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = this.symView.loadData();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			this.symView.handler.sendMessage(msg);
		}
	}
}
