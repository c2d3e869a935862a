/*
 * Downloads one image on a background thread and hands the decoded bitmap to a BitmapLoadCallback,
 * keyed by the MD5 hex of its URL.
 */
package com.obnolio.dayima.view.tabs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

final class BitmapDownloadThread extends Thread {
	final TabForumView owner;
	private BitmapLoadCallback callback;
	private String url;

	public BitmapDownloadThread(TabForumView owner, BitmapLoadCallback callback, String url) {
		super();
		this.owner = owner;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public final void run() {
		super.run();
		// An empty or null URL ends the thread without calling the callback.
		if (!TextUtils.isEmpty(this.url)) {
			InputStream inputStream = null;
			try {
				URL url = new URL(this.url);
				URLConnection conn = url.openConnection();
				// Connecting gives up after 3000 ms.
				conn.setConnectTimeout(3000);
				conn.connect();
				inputStream = url.openStream();
				// decodeStream returns null when the bytes are not an image, and that null is
				// still passed to the callback.
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				if (this.callback != null) {
					// Once the thread is started, this callback runs on the new thread, off the UI
					// thread, so receivers must post any view changes elsewhere.
					this.callback.onBitmapLoaded(bitmap, AppUtils.md5Hex(this.url));
				}
				try {
					inputStream.close();
				} catch (Exception e) {
					if (Base.isDebug) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				if (Base.isDebug) {
					e.printStackTrace();
				}
				try {
					inputStream.close();
				} catch (Exception closeException) {
					if (Base.isDebug) {
						closeException.printStackTrace();
					}
				}
			} catch (Throwable th) {
				try {
					inputStream.close();
				} catch (Exception closeException) {
					if (Base.isDebug) {
						closeException.printStackTrace();
					}
				}
				throw th;
			}
		}
	}
}
