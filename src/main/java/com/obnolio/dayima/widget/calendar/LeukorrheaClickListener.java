/*
 * Opens the host's leucorrhea dialog with its nine check boxes preset from the day's symptom
 * record, then reports the LEUKORRHEA event.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventType;

final class LeukorrheaClickListener implements View.OnClickListener {
    final LeukorrheaItem item;

    LeukorrheaClickListener(LeukorrheaItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LeucorrheaDialogHolder dhr = this.item.addevent.getLeucorrheaDialog();
        // This first getDialog call comes before any box is touched; the later call is the one
        // that shows the dialog.
        dhr.getDialog();

        String symptomKey = dhr.host.recordsBackup.get(EventType.PERIOD_SYM.getId());
        // With no record the boxes are not reset, so they keep whatever state the shared dialog
        // holder had before. Each box is set by a substring test on its own tag.
        if (symptomKey != null) {
            dhr.odorBox.setChecked(symptomKey.contains("白带异味"));
            dhr.whiteBox.setChecked(symptomKey.contains("白带发白"));
            dhr.yellowBox.setChecked(symptomKey.contains("白带发黄"));
            dhr.bloodBox.setChecked(symptomKey.contains("白带血色"));
            dhr.stickyBox.setChecked(symptomKey.contains("白带粘稠"));
            dhr.clearBox.setChecked(symptomKey.contains("白带渣状"));
            dhr.lumpyBox.setChecked(symptomKey.contains("白带块状"));
            dhr.heavyBox.setChecked(symptomKey.contains("白带量多"));
            dhr.foamBox.setChecked(symptomKey.contains("白带泡沫"));
        }
        dhr.getDialog().show();
        Analytics.track(AnalyticsEvent.LEUKORRHEA);// 统计
        EventReporter.reportEvent(AnalyticsEvent.LEUKORRHEA,Base.currentContext());
    }
}
