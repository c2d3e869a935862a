/*
 * Reports the DYSMENORRHEA event, then opens the host's shared symptom popup with argument 1 and
 * anchors it at the row's title view. MemoClickListener uses the same popup with 3.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class DysmenorrheaClickListener implements View.OnClickListener {
    final DysmenorrheaItem item;

    DysmenorrheaClickListener(DysmenorrheaItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	Analytics.track(AnalyticsEvent.DYSMENORRHEA);// 统计
		EventReporter.reportEvent(AnalyticsEvent.DYSMENORRHEA,Base.currentContext());
        
    	this.item.addevent.getSymptomPopup().showPopup(1);
        this.item.addevent.getSymptomPopup().showAt(this.item.titleView);
    }
}
