/*
 * Handles a tap on the period-state row. Before showing the shared dialog, it sets each of the
 * four checkboxes from whether the stored PERIOD_SYM string contains that box's marker text. It
 * then reports the event.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventType;

final class BloodStateClickListener implements View.OnClickListener {
	final MenstruationSymptomItem row;

	BloodStateClickListener(MenstruationSymptomItem row){
		this.row = row;
	}

	@Override
	public final void onClick(View arg0) {
		BloodStateDialogHolder holder = this.row.host.getBloodStateDialog();
        // Called only for its side effect; the dialog is fetched again before it is shown.
        holder.getDialog();
        String symStr = holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId());
        // Without a stored string, the boxes keep whatever they showed the last time this reused
        // dialog was open.
        if (symStr != null) {
            // contains is a plain substring test on the whole joined string.
            holder.normalBox.setChecked(symStr.contains("经血正常"));
            holder.odorBox.setChecked(symStr.contains("经血异味"));
            holder.residueBox.setChecked(symStr.contains("经血渣状"));
            holder.clotBox.setChecked(symStr.contains("经血成块"));
        }
        holder.getDialog().show();
        Analytics.track(AnalyticsEvent.BLOOD_STATE);
        EventReporter.reportEvent(AnalyticsEvent.BLOOD_STATE, Base.currentContext());
	}
}
