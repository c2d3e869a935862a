/*
 * Receives downloaded bitmaps as messages and sets each one on the TabForumView image view found
 * by the message's what code, on the thread that owns this handler's looper.
 */
package com.obnolio.dayima.view.tabs;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapHandler extends Handler {
	final TabForumView owner;

	BitmapHandler(TabForumView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		int requestCode = msg.what;
		// Skipped when the bitmap is null or no image view matches the code.
		if (!(msg.obj == null || this.owner.findImageView(requestCode) == null)) {
			this.owner.findImageView(requestCode).setImageBitmap((Bitmap) msg.obj);
		}
	}
}
