/*
 * Each tap on the care row opens a new SymptomDialogHolder2 dialog for the host Addevent, then
 * records the CARE event with both Analytics and EventReporter.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class CareClickListener implements View.OnClickListener {
    final CareItem item;

    CareClickListener(CareItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	new SymptomDialogHolder2(item.addevent, item.getContext()).getDialog().show();
        Analytics.track(AnalyticsEvent.CARE);
        EventReporter.reportEvent(AnalyticsEvent.CARE,Base.currentContext());
    }
}
