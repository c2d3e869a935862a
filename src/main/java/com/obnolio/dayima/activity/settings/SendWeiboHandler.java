/*
 * Message callback for SendWeiboActivity: any message with a non-zero what, such as the 1 sent by
 * UploadResultCallback, finishes the current instance from getInstance; returning false lets the
 * Handler's own handleMessage run too.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Handler;
import android.os.Message;

/**
 * ui message handler
 */
final class SendWeiboHandler implements Handler.Callback {

	final SendWeiboActivity activity;

	SendWeiboHandler(SendWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what != 0) {
			SendWeiboActivity.getInstance().finish();
		}
		return false;
	}
}
