/*
 * Reacts to a tap on the period-start row by calling the row's toggle. It then logs PERIOD_START
 * twice, once through Analytics.track and once through EventReporter with the application context.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class PeriodStartClickListener implements View.OnClickListener {

    final PeriodStartRow holder;

    PeriodStartClickListener(PeriodStartRow holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.toggle();
        Analytics.track(AnalyticsEvent.PERIOD_START);
        EventReporter.reportEvent(AnalyticsEvent.PERIOD_START, DayimaApplication.getAppContext());

    }
}
