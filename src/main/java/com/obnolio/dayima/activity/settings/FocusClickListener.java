/*
 * Follow button handler: it records the focus event through Analytics and EventReporter, then
 * hands the activity to SetAbout.followWeiboAccount, so the events are counted before any follow
 * attempt starts.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class FocusClickListener implements View.OnClickListener {

    final SetAbout activity;

    FocusClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Analytics.track( AnalyticsEvent.FOCUS);
		EventReporter.reportEvent( AnalyticsEvent.FOCUS, this.activity);
		SetAbout.followWeiboAccount(this.activity);
	}
}
