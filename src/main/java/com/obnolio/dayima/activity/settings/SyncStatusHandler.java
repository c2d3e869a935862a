/*
 * Handler for SetOnline that hides its options on what 0 and shows them on what 1. For any other
 * code, it redraws the sync button.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;

final class SyncStatusHandler extends Handler {
	final SetOnline online;

	SyncStatusHandler(SetOnline online) {
		this.online = online;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			SetOnline.setOptionsVisible(this.online, false);
			break;
		case 1:
			SetOnline.setOptionsVisible(this.online, true);
			break;
		default:
			online.findViewById(R.id.relakeonline_sync_btn).invalidate();
		}
	}
}
