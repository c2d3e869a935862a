/*
 * Handles the happy_length_common option of the mood popup. It puts "心情一般" and removes the five
 * other mood keys, including "无", so only one mood key stays in the PERIOD_SYM entry. The joined
 * keys are stored first, then the popup closes and rebuildRows reads the updated record.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;

import java.util.HashMap;

final class MoodNormalListener implements View.OnClickListener {
	final SymptomPopupManager holder;
	MoodNormalListener(SymptomPopupManager holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View v) {
        HashMap<String, String> symRecords;
        symRecords = new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        symRecords.put("心情一般", "1");
        symRecords.remove("心情很差");
        symRecords.remove("心情较差");
        symRecords.remove("心情较好");
        symRecords.remove("心情很好");
        symRecords.remove("无");
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));


        holder.dismissPopup();
        holder.owner.rebuildRows();
    }
}
