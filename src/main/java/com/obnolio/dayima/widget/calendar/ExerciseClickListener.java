/*
 * Reports the SPORTS event, then toggles the "运动普通" tag in the day's symptom record and flips the
 * row's checked state. It repeats BowelClickListener's parse, edit and rejoin steps, but reports
 * before the edit rather than after it.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.util.AppUtils;

import java.util.HashMap;

final class ExerciseClickListener implements View.OnClickListener {
    final ExerciseItem item;

    ExerciseClickListener(ExerciseItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Analytics.track(AnalyticsEvent.SPORTS);//统计
        EventReporter.reportEvent(AnalyticsEvent.SPORTS,Base.currentContext());

        String curRecord = this.item.addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        HashMap<String, String> eventMap = new SymEvent(curRecord).getSymRecords();
        // The current checked flag decides the edit, so the row state and the record must agree;
        // onRefresh keeps them in step.
        if (this.item.checked) {
            eventMap.remove("运动普通");
        } else {
            eventMap.put("运动普通", "1");
        }
        this.item.addevent.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(eventMap.keySet().toArray(), "||"));
        this.item.setChecked(!this.item.checked);
    }
}
