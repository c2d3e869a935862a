package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class SexClickListener implements View.OnClickListener {
	final SexRow row;

	SexClickListener(SexRow row){
		this.row = row;
	}

	@Override
	public final void onClick(View arg0) {
		ConditionPanel dialog = this.row.owner.getSexDialog();
        dialog.getDialog();
        // Both boxes are cleared, then exactly one is checked. The first is checked only when the
        // record under conKey equals "1"; a missing or any other value checks the second.
        dialog.firstCheckBox.setChecked(false);
        dialog.secondCheckBox.setChecked(false);
        if (dialog.owner.recordsBackup.get(dialog.conKey) == null || !dialog.owner.recordsBackup.get(dialog.conKey).equals("1")) {
            dialog.secondCheckBox.setChecked(true);
        } else {
            dialog.firstCheckBox.setChecked(true);
        }
        dialog.getDialog().show();
        Analytics.track(AnalyticsEvent.SEX);
        EventReporter.reportEvent(AnalyticsEvent.SEX, Base.getCurrentContext());
	}

}
