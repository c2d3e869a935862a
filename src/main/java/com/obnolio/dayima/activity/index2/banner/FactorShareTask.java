/*
 * Opens the share menu for the detail screen. It builds an image of the activity's row container
 * only on the first share and caches the path in sharePath. It then passes the path and the static
 * share caption as "imgpath" and "content" to SharePopMenu and records a PREGNANT analytics event.
 * It runs on the thread started by FactorDetailShareListener.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Intent;

import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.util.AppUtils;

final class FactorShareTask implements Runnable {
	final FactorDetailShareListener listener;
	FactorShareTask(FactorDetailShareListener l){
		this.listener = l;
	}
	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(listener.activity, SharePopMenu.class);
		
		// An empty path means no image has been built yet; after the first build, later clicks
		// skip rendering and reuse the stored path.
		if (listener.activity.sharePath.equals("")) {
			listener.activity.sharePath =  ShareHelper
					.buildShareImage(listener.activity.container, listener.activity.asContext());
		}
		intent.putExtra("imgpath", listener.activity.sharePath);
		intent.putExtra("content", FactorDetailActivity.shareText);
		AppUtils.startIntentWithFlags(listener.activity, intent);
		
		Analytics.track(AnalyticsEvent.PREGNANT);
		EventReporter.reportEvent(AnalyticsEvent.PREGNANT, listener.activity);
	}
}
