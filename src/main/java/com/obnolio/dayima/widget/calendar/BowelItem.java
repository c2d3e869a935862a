/*
 * Check-box row for the "排便正常" tag: onInit wires BowelClickListener to the row, and onRefresh sets
 * the check mark from the current symptom record.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.logic.event.EventType;

final class BowelItem extends SymptomRow{
    final Addevent addevent;

    BowelItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
        rowLayout.setOnClickListener(new BowelClickListener(this));
    }
    
	@Override
	public final void onRefresh() {
	   String eventStr = this.addevent.recordsBackup
	    		.get(EventType.PERIOD_SYM.getId());
		 // This is a plain substring test, so any record text containing the tag checks the row,
		 // while a missing record unchecks it.
		 if (eventStr != null && eventStr.contains("排便正常")) {
		    setChecked(true);
		 } else {
           setChecked(false);
        }
	}
}
