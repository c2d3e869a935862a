/*
 * Invalidates the MoodView for what == 1 messages while its canvas field is non-null; false is
 * returned so the message is not consumed by the callback.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class MoodViewMessageHandler implements Handler.Callback {
	final MoodView moodView;
	
	MoodViewMessageHandler(MoodView moodView) {
		this.moodView = moodView;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && this.moodView.canvas != null) {
			this.moodView.invalidate();
		}
		return false;
	}
}
