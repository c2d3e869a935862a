/*
 * Calls IntercourseView.loadRecords and, if it reports a change, queues a what == 1 message on the
 * view's handler, whose callback then invalidates the view.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class IntercourseViewPoller implements Runnable {
	final IntercourseView intercourseView;
	
	IntercourseViewPoller(IntercourseView intercourseView) {
		this.intercourseView = intercourseView;
	}

	@Override
	public final void run() {
		boolean needRefresh = intercourseView.loadRecords();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			intercourseView.handler.sendMessage(msg);
		}
	}
}
