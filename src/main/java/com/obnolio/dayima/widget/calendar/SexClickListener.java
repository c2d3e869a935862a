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
        // Both boxes are cleared, then at most one is checked: the first when conKey holds "1",
        // else the second when sexKey holds "1"; a day without sex keeps both clear.
        dialog.firstCheckBox.setChecked(false);
        dialog.secondCheckBox.setChecked(false);
        if ("1".equals(dialog.owner.recordsBackup.get(dialog.conKey))) {
            dialog.firstCheckBox.setChecked(true);
        } else if ("1".equals(dialog.owner.recordsBackup.get(dialog.sexKey))) {
            dialog.secondCheckBox.setChecked(true);
        }
        dialog.getDialog().show();
        Analytics.track(AnalyticsEvent.SEX);
        EventReporter.reportEvent(AnalyticsEvent.SEX, Base.currentContext());
	}

}
