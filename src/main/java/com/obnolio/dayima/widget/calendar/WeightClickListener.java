/*
 * Handles a tap on the weight row. It takes the stored weight or a default and splits it into
 * whole units and tenths for the dialog's two pickers. It then shows the dialog and reports the
 * event.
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

final class WeightClickListener implements View.OnClickListener {
	final WeightRow row;

	WeightClickListener(WeightRow row){
		this.row = row;
	}

	@Override
	public final void onClick(View arg0) {
		WeightDialogHolder holder = row.owner.getWeightDialog();
        // Called only for its side effect; the dialog is fetched again before it is shown.
        holder.getDialog();
        String weightInKg = holder.host.recordsBackup.get(Long.valueOf(EventType.PERIOD_WEIGHT.getId()));
        float defaultWeight = (float) AppUtils.parseDoubleOrDefault(weightInKg, 0.0);
        // Zero, negative, NaN, or a value read as the 0.0 default falls back to SymptomHelper's
        // default weight.
        if (!(defaultWeight > 0.0f)) {
            defaultWeight = SymptomHelper.getDefaultWeight();
        }
        // Whole units plus one rounded tenth: 52.5 sets 52 and 5. No upper limit is applied
        // here.
        int tenths = Math.round(10.0f * defaultWeight);
        holder.getIntegerPicker().setCurrent(tenths / 10);
        holder.getDecimalPicker().setCurrent(tenths % 10);
        holder.getDialog().show();
        Analytics.track(AnalyticsEvent.WEIGHT);
        EventReporter.reportEvent(AnalyticsEvent.WEIGHT, Base.currentContext());
	}
}
