/*
 * Handles the happy_length_all option of the mood popup. It stores "无" and removes the five other
 * mood keys, leaving every unrelated key of the PERIOD_SYM entry in place. The keys, joined with
 * "||", are written to recordsBackup before the popup is dismissed and the rows rebuilt.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class MoodNoneListener implements View.OnClickListener {
	final SymptomPopupManager holder;
	MoodNoneListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        HashMap<String, String> symRecords;
        symRecords = new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        symRecords.put("无", "1");
        symRecords.remove("心情很差");
        symRecords.remove("心情较差");
        symRecords.remove("心情一般");
        symRecords.remove("心情较好");
        symRecords.remove("心情很好");
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));

        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}
