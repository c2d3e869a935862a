package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

final class ShareClickListener implements View.OnClickListener {
	final QuizResult activity;
	final String content;

	ShareClickListener(QuizResult activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SharePopMenu.class);
		intent.putExtra("content", content);
		AppUtils.startIntentWithFlags(activity, intent);
		Analytics.track(AnalyticsEvent.TEST);
		EventReporter.reportEvent(AnalyticsEvent.TEST, activity);
	}
}
