/*
 * Redraws the SymView on a what == 1 message, but only while its canvas field is non-null; false
 * is returned so the message is not consumed here.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class SymViewMessageHandler implements Handler.Callback {
	final SymView symView;
	
	SymViewMessageHandler(SymView symView) {
		this.symView = symView;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1 && this.symView.canvas != null) {
			this.symView.invalidate();
		}
		return false;
	}
}
