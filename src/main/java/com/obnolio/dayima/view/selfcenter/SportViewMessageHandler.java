/*
 * Invalidates the SportView when a what == 1 message arrives and the view's canvas field is set;
 * returning false lets the Handler process the message too.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class SportViewMessageHandler implements Handler.Callback {
	final SportView sportView;
	
	SportViewMessageHandler(SportView sportView) {
		this.sportView = sportView;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && this.sportView.canvas != null) {
			this.sportView.invalidate();
		}
		return false;
	}
}
