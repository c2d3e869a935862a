/*
 * Picks the tip's link target in priority order and starts it: a positive topic id opens
 * ForumThread, otherwise a launchable app for the package, otherwise WebViewActivity with the
 * link. The click is reported before any target is chosen.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.activity.forum.ForumThread;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

/**
 * The tip's link: its forum topic, else the app of its package, else its web page.
 */
final class TopicClickListener implements View.OnClickListener {
	final SearchItemDetailActivity activity;
	private final int topicId;
	private final String pkg;
	private final String link;

	TopicClickListener(SearchItemDetailActivity activity, int topicId, String pkg, String link) {
		this.activity = activity;
		this.topicId = topicId;
		this.pkg = pkg;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		EventReporter.reportEvent(AnalyticsEvent.TIP_LINKBTN, activity);
		Intent intent = null;
		// A topic id of 0 or below means there is no topic. For example, topicId 0 with pkg set
		// goes on to the package lookup.
		if (topicId > 0) {
			intent = new Intent(activity, ForumThread.class);
			intent.putExtra("topic_from_id", topicId);
		} else {
			if (pkg != null && pkg.length() > 0) {
				// getLaunchIntentForPackage returns null when the package is not installed or has
				// no launcher entry. That null leaves intent unset and sends control on to the web
				// page.
				intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
			}
			// This check also covers the case where pkg is null or empty, because intent is still
			// null from its declaration.
			if (intent == null) {
				intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("tag_url", link);
			}
		}
		AppUtils.startIntentWithFlags(activity, intent);
	}
}
