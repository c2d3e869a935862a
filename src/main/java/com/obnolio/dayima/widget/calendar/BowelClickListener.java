/*
 * Toggles the "排便正常" tag inside the day's symptom record, which is held in the host's
 * recordsBackup map. It then flips the row's checked state and reports the click. The record
 * string is parsed into a tag map, edited, and joined back with "||".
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

final class BowelClickListener implements View.OnClickListener {
    final BowelItem item;

    BowelClickListener(BowelItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        String curRecord = item.addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        HashMap<String, String> eventMap = new SymEvent(curRecord).getSymRecords();
		if (this.item.checked) {
			eventMap.remove("排便正常");
		} else {
			eventMap.put("排便正常", "1");
		}
	    // Tags are rejoined from a HashMap key set, so their order in the stored string is not
	    // fixed and can differ from the order before the edit.
	    this.item.addevent.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(eventMap.keySet().toArray(), "||"));
	    this.item.setChecked(!this.item.checked);
		
        // 统计
        Analytics.track(AnalyticsEvent.CACATION);
        EventReporter.reportEvent(AnalyticsEvent.CACATION,Base.currentContext());
    }
}
