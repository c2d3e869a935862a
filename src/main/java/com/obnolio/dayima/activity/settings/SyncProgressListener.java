/*
 * Turns progress updates into messages for the SetOnline handler: what 0 while count is below max,
 * and what 1 once count reaches or passes it. These are the codes SyncStatusHandler maps to hiding
 * and showing the options.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Message;

import com.obnolio.dayima.extend.PositionListener;

final class SyncProgressListener implements PositionListener {
	SyncProgressListener(SetOnline online) {this.online = online;}
	final SetOnline online;

	@Override
	public void onPositionChanged(int count, int max) {
		if (count < max) {
			Message message = new Message();
			message.what = 0;
			this.online.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 1;
			this.online.handler.sendMessage(message);
		}
	}
}
