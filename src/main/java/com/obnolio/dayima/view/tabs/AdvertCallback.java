/*
 * Handles the banner request started by TabForumView.load. onReceived hides the banner and clears
 * the loading flag. onSuccess records the fetch time, replaces the view's item list, and walks the
 * image_N slots, hiding slots past the item count and showing and downloading images for the rest.
 * It sets loaded so later loads check the cache age instead of fetching again.
 */
package com.obnolio.dayima.view.tabs;

import android.widget.ImageView;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONObject;

final class AdvertCallback implements JsonCallback {
	final TabForumView tabForumView;
	
	AdvertCallback(TabForumView tabForumView) {
		this.tabForumView = tabForumView;
	}

	@Override
	public final void onReceived(JSONObject json) {
		tabForumView.setBannerVisible(false);
		tabForumView.loading = false;
	}

	@Override
	public final void onSuccess(JSONObject json) {
		// Stores the current time in seconds; TabForumView.load adds cacheSeconds to it.
		Prefs.put("sync_advert_run_time", System.currentTimeMillis() / 1000);
		tabForumView.items = tabForumView.parseItems(json);
		int len = tabForumView.items.size();
		// The loop runs while there are items left or slot i still exists; with 2 items and slots
		// image_0 to image_3, slots 0 and 1 are shown, 2 and 3 hidden, and it stops at i = 4.
		for (int i = 0; i < len || tabForumView.findImageView(i) != null; i++) {
			final ImageView iv = tabForumView.findImageView(i);
			if (iv != null) {
				if (i >= len) {
					// Visibility changes are posted to the view rather than applied here, so they
					// run on the view's UI thread.
					tabForumView.post(new HideImageRunnable(this, iv));
				} else {
					TabLinkInfo item = tabForumView.items.get(i);
					tabForumView.post(new ShowImageRunnable(this, iv, item));
					// The title holds the picture URL, because parseItems fills it from
					// ad_picture_url.
					String bg_url = item.getTitle();
					// The image view is tagged with the MD5 hex of its URL before the download
					// thread starts, and the tag callback receives this view and slot index.
					iv.setTag(AppUtils.md5Hex(bg_url));
					BitmapDownloadThread t = new BitmapDownloadThread(tabForumView, new BitmapTagCallback(this, iv, i), bg_url);
					t.start();
				}
			}
		}
		tabForumView.loaded = true;
	}
}
