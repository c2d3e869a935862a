/*
 * Handler callback for IntercourseView: a what == 1 message invalidates the view, but only once
 * its canvas field is non-null; other codes are ignored, and returning false passes the message on
 * to the Handler itself.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class IntercourseViewMessageHandler implements Handler.Callback {
	final IntercourseView intercourseView;
	
	IntercourseViewMessageHandler(
		IntercourseView intercourseView) {
		this.intercourseView = intercourseView;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && intercourseView.canvas != null) {
			intercourseView.invalidate();
		}
		return false;
	}
}
