/*
 * Forwards a downloaded bitmap to the forum view's handler only if the target image view's tag
 * still equals the download key, so a view whose tag has changed in the meantime is left alone.
 */
package com.obnolio.dayima.view.tabs;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapTagCallback implements BitmapLoadCallback {
	final AdvertCallback owner;
	private final ImageView imageView;
	private final int requestCode;

	BitmapTagCallback(AdvertCallback owner, ImageView imageView, int requestCode) {
		super();
		this.owner = owner;
		this.imageView = imageView;
		this.requestCode = requestCode;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, String key) {
		if (this.imageView.getTag() != null && this.imageView.getTag().toString().equals(key)) {
			// requestCode becomes Message.what, which the handler uses to find the image view
			// again on its own thread.
			this.owner.tabForumView.handler.obtainMessage(this.requestCode, bitmap).sendToTarget();
		}
	}
}
