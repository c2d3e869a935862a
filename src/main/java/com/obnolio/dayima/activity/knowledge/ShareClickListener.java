/*
 * Launches SharePopMenu with the text under the "content" extra. It then records the same event
 * twice, once through Analytics.track and once through EventReporter.reportEvent.
 */
package com.obnolio.dayima.activity.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

/**
 * Opens the share menu with the given text and reports the share under the given event.
 */
public final class ShareClickListener implements View.OnClickListener {
	final Activity activity;
	final String content;
	final AnalyticsEvent event;

	public ShareClickListener(Activity activity, String content, AnalyticsEvent event) {
		this.activity = activity;
		this.content = content;
		this.event = event;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SharePopMenu.class);
		intent.putExtra("content", content);
		AppUtils.startIntentWithFlags(activity, intent);
		// Both reports happen right after the launch is requested, whether or not the user goes on
		// to share anything.
		Analytics.track(event);
		EventReporter.reportEvent(event, activity);
	}
}
