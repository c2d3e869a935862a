/*
 * Receives a decoded bitmap, which may be null, together with its string key.
 */
package com.obnolio.dayima.view.tabs;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
	public void onBitmapLoaded(Bitmap bitmap, String key);
}
