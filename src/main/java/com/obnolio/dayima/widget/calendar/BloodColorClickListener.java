/*
 * Handles a tap on the blood-color row: it fetches the shared blood-color dialog holder, marks the
 * level already recorded in the period-symptom record by showing exactly one of five icons, then
 * shows the dialog and reports the tap to both analytics channels.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventType;

final class BloodColorClickListener implements View.OnClickListener {
    /**
     * The row this listener is attached to; its addevent supplies the dialog holder.
     */
    final BloodColorItem owner;
    
    BloodColorClickListener(BloodColorItem item) {
        this.owner = item;
    }
    
    @Override
    public final void onClick(View v) {
        SymptomDialogHolder holder = this.owner.addevent.getBloodColorDialog();
        // Called once before the icons are changed; its return value is discarded here.
        holder.getDialog();
        String got = holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId());
        // When the record holds no blood-color entry, the icons are left as an earlier tap set
        // them.
        if (got != null && got.contains("血色")) {
            holder.lightIcon.setVisibility(View.GONE);
            holder.mildIcon.setVisibility(View.GONE);
            holder.normalIcon.setVisibility(View.GONE);
            holder.midHeavyIcon.setVisibility(View.GONE);
            holder.heavyIcon.setVisibility(View.GONE);
            // Levels are checked in fixed order, so if several appear, only the first match gets
            // its icon.
            if (got.contains("血色很浅")) {
                holder.lightIcon.setVisibility(View.VISIBLE);
            } else if (got.contains("血色较浅")) {
                holder.mildIcon.setVisibility(View.VISIBLE);
            } else if (got.contains("血色正常")) {
                holder.normalIcon.setVisibility(View.VISIBLE);
            } else if (got.contains("血色较深")) {
                holder.midHeavyIcon.setVisibility(View.VISIBLE);
            } else if (got.contains("血色很深")) {
                holder.heavyIcon.setVisibility(View.VISIBLE);
            }
        }
        holder.getDialog().show();
        Analytics.track(AnalyticsEvent.BLOOD_COLOR);
        EventReporter.reportEvent(AnalyticsEvent.BLOOD_COLOR, Base.currentContext());
    }
}
