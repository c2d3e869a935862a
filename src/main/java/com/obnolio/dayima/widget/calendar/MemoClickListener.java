/*
 * Holds a MoodItem, reports the MEMO event, and opens the host's shared symptom popup with
 * argument 3, anchored at the mood row's title view.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class MemoClickListener implements View.OnClickListener {
    final MoodItem item;

    MemoClickListener(MoodItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Analytics.track(AnalyticsEvent.MEMO);// 统计
        EventReporter.reportEvent(AnalyticsEvent.MEMO,Base.currentContext());
        this.item.addevent.getSymptomPopup().showPopup(3);
        this.item.addevent.getSymptomPopup().showAt(this.item.titleView);
    }
}
