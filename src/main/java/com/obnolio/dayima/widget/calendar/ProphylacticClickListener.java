/*
 * Toggles an AddeventEntryPanel on click, then records the ADD_PROPHYLACTIC event with Analytics
 * and EventReporter. The panel is toggled before any reporting.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class ProphylacticClickListener implements View.OnClickListener {
    final AddeventEntryPanel item;

    ProphylacticClickListener(AddeventEntryPanel item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.toggle();
        Analytics.track(AnalyticsEvent.ADD_PROPHYLACTIC);//统计
        EventReporter.reportEvent(AnalyticsEvent.ADD_PROPHYLACTIC,Base.currentContext());
    }
}
