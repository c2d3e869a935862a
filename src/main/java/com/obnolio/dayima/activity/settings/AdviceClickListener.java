/*
 * Click handler on the settings screen that records the advice event twice, once through Analytics
 * and once through EventReporter with the owning activity as context.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class AdviceClickListener implements View.OnClickListener {

    final SetAbout activity;

    AdviceClickListener(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Analytics.track( AnalyticsEvent.ADVICE);
		EventReporter.reportEvent( AnalyticsEvent.ADVICE, this.activity);
	}
}
