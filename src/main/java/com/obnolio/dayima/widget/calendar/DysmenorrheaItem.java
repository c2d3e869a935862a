/*
 * Text-only row that shows the pain level parsed from the symptom record and opens the symptom
 * popup when tapped.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

final class DysmenorrheaItem extends SymptomRow{
    final Addevent addevent;

    DysmenorrheaItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
    	showTextOnly();
        rowLayout.setOnClickListener(new DysmenorrheaClickListener(this));
    }

	@Override
	public final void onRefresh() {
        String symptomStr = this.addevent.recordsBackup.get(EventType.PERIOD_SYM.getId());
        // The levels are tested with substring checks in mild, medium, severe order, and the first
        // hit wins. A record that contains "痛经" but none of the three level tags keeps the unknown
        // title, as does a missing record.
        if (symptomStr != null && symptomStr.contains("痛经")) {
        	 String symStr = AppUtils.getStringById(R.string.addevent_unknown);
             if (symptomStr.contains("痛经轻度")) {
            	 symStr = AppUtils.getStringById(R.string.symptoms_pain_mild);
             } else if (symptomStr.contains("痛经中度")) {
            	 symStr = AppUtils.getStringById(R.string.symptoms_pain_medium);
             } else if (symptomStr.contains("痛经重度")) {
            	 symStr = AppUtils.getStringById(R.string.symptoms_pain_severe);
             } 
             setTitle(symStr);
        	
        } else {
        	setTitle(AppUtils.getStringById(R.string.addevent_unknown));
        }
	}
}
