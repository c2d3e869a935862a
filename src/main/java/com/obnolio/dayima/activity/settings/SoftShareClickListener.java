/*
 * Soft-share button handler that starts SharePopMenuTask on a new thread, so building the share
 * image does not block the click, then records the soft event; the task records its own event
 * separately.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class SoftShareClickListener implements View.OnClickListener {

    final SetAbout activity;

    SoftShareClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		new Thread(new SharePopMenuTask(this)).start();
		Analytics.track( AnalyticsEvent.SOFT);
		EventReporter.reportEvent( AnalyticsEvent.SOFT, this.activity);
	}
}
