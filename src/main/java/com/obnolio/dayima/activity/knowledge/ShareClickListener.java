package com.obnolio.dayima.activity.knowledge;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

final class ShareClickListener implements View.OnClickListener {
	final SearchItemDetailActivity activity;
	final String content;

	ShareClickListener(SearchItemDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SharePopMenu.class);
		intent.putExtra("content", content);
		AppUtils.startIntentWithFlags(activity, intent);
		Analytics.track(AnalyticsEvent.TIP);
		EventReporter.reportEvent(AnalyticsEvent.TIP, activity);
	}
}
