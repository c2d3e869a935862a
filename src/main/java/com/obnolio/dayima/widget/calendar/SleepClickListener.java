/*
 * Opens the host's sleep-time dialog with its two pickers preset from the stored sleep value, then
 * reports the SLEEP event.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

final class SleepClickListener implements View.OnClickListener {
    final SleepItem item;

    SleepClickListener(SleepItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	SleepTimeDialogHolder sth = this.item.addevent.getSleepTimeDialog();
		sth.getDialog();
		String sleepStr = sth.host.recordsBackup.get(EventType.PERIOD_SLEEP_TIME.getId());
		// The value is split in tenths: "7.5" gives 75, so the hour picker gets 7 and the second
		// picker gets 5. The default of 8.0 gives 80, which sets 8 and 0. Rounding makes "7.46"
		// become 75 as well.
		float f = (float) AppUtils.parseDoubleOrDefault(sleepStr, 8.0);
		int tenths = Math.round(f * 10.0F);
		sth.getHourPicker().setCurrent(tenths / 10);
		sth.getMinutePicker().setCurrent(tenths % 10);
		sth.getDialog().show();
		
		// 统计
		Analytics.track(AnalyticsEvent.SLEEP);
		EventReporter.reportEvent(AnalyticsEvent.SLEEP, Base.currentContext());
    }
}
