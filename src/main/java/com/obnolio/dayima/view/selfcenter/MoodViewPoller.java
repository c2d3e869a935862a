/*
 * Runs MoodView.loadData and posts a what == 1 message to the view's handler only when the load
 * returns true; otherwise nothing is sent.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class MoodViewPoller implements Runnable {
	final MoodView moodView;
	
	MoodViewPoller(MoodView moodView) {
		this.moodView = moodView;
	}
	
	@Override
	public final void run() {
		boolean needRefresh = this.moodView.loadData();
		if (needRefresh) {
			Message msg = new Message();
			msg.what = 1;
			this.moodView.handler.sendMessage(msg);
		}
	}
}
