/*
 * Handles the happy_length_bad option of the mood popup. It sets "心情很差" and drops the other five
 * mood keys, keeping every key outside that group. The result is written back to recordsBackup as
 * "||"-joined keys before the popup is dismissed and the owner's rows are rebuilt.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class MoodVeryBadListener implements View.OnClickListener {
	final SymptomPopupManager holder;
	MoodVeryBadListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        HashMap<String, String> symRecords;
        symRecords = new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        symRecords.put("心情很差", "1");
        symRecords.remove("心情较差");
        symRecords.remove("心情一般");
        symRecords.remove("心情较好");
        symRecords.remove("心情很好");
        symRecords.remove("无");
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));

        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}
