/*
 * Handles a tap on the temperature row. It takes the day's stored temperature, falling back to the
 * latest recorded one, and splits it into whole degrees and hundredths for the dialog's two
 * pickers. It then shows the dialog and reports the event to both analytics calls.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;

final class BbtClickListener implements View.OnClickListener {
	final BbtRow row;

	BbtClickListener(BbtRow row){
		this.row = row;
	}

	@Override
	public final void onClick(View arg0) {
		BbtDialogHolder holder = row.owner.getTemperatureDialog();
        // Called only for its side effect; the dialog is fetched again before it is shown.
        holder.getDialog();
        float defaultTemperature = (float) AppUtils.parseDoubleOrDefault(holder.host.recordsBackup.get(Long.valueOf(EventType.PERIOD_BBT.getId())), (double) SymptomHelper.getLatestBbt());
        // Above 41 the pickers are pinned to 41 and 99, showing 41.99.
        if (defaultTemperature > 41.0f) {
            holder.getIntegerPicker().setCurrent(41);
            holder.getDecimalPicker().setCurrent(99);
        } else {
            // !(x > 0) also catches NaN, so zero, negative and NaN values all fall back to the
            // latest temperature.
            if (!(defaultTemperature > 0.0f)) {
                defaultTemperature = SymptomHelper.getLatestBbt();
            }
            int hundredths = Math.round(100.0f * defaultTemperature);
            // Whole degrees plus rounded hundredths: 36.57 sets 36 and 57.
            holder.getIntegerPicker().setCurrent(hundredths / 100);
            holder.getDecimalPicker().setCurrent(hundredths % 100);
        }
        holder.getDialog().show();
        Analytics.track(AnalyticsEvent.TEMPERATURE);
        EventReporter.reportEvent(AnalyticsEvent.TEMPERATURE, Base.currentContext());
	}
}
