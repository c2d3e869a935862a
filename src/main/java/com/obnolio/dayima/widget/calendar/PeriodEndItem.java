/*
 * Row for the period-end entry whose clicks go to PeriodEndClickListener. Unlike the symptom rows,
 * it reads no record itself and leaves onRefresh to the inherited refreshState.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.logic.event.EventType;

final class PeriodEndItem extends SymptomRow{
    final Addevent addevent;

    PeriodEndItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
        rowLayout.setOnClickListener(new PeriodEndClickListener(this));
    }
    
	@Override
	public final void onRefresh() {
		refreshState();
	}
}
