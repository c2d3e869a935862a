/*
 * Tapping the period-end row calls the row's toggle, then records the PERIOD_END event with
 * Analytics and EventReporter. The toggle runs first, so the state has already changed if
 * reporting throws.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class PeriodEndClickListener implements View.OnClickListener {
    final PeriodEndItem item;

    PeriodEndClickListener(PeriodEndItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	item.toggle();
		
        Analytics.track(AnalyticsEvent.PERIOD_END);// 统计
        EventReporter.reportEvent(AnalyticsEvent.PERIOD_END,Base.currentContext());
    }
}
