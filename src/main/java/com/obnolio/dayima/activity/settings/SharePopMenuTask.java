/*
 * Runs on a background thread started by SoftShareClickListener and opens SharePopMenu with an
 * image path and the about text as extras. If the activity's statusText is empty it is first
 * filled by ShareHelper.buildShareImage, so the path is built once and reused while non-empty. The
 * PREGNANT event is then recorded through Analytics and EventReporter.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;

import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.util.AppUtils;

final class SharePopMenuTask implements Runnable {

    final SoftShareClickListener outer;

    SharePopMenuTask(SoftShareClickListener outer) {
        this.outer = outer;
    }

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(outer.activity, SharePopMenu.class);
		// 如果数据为空，则重新生成
		if (outer.activity.statusText.equals("")) {
			outer.activity.statusText =  ShareHelper.buildShareImage(
				null, outer.activity);
		}
		intent.putExtra("imgpath", outer.activity.statusText);
		intent.putExtra("content", SetAbout.aboutText);
		AppUtils.startIntentWithFlags(outer.activity, intent);
		Analytics.track( AnalyticsEvent.PREGNANT);
		EventReporter.reportEvent( AnalyticsEvent.PREGNANT, outer.activity);
	}
}
