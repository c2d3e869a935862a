/*
 * Row for the period-start event. A tap goes to PeriodStartClickListener, and each refresh
 * delegates to refreshState from SymptomRow.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.logic.event.EventType;

final class PeriodStartRow extends SymptomRow {
	final Addevent owner;

	PeriodStartRow(Addevent addevent, Context context, EventType evtType) {
		super(addevent, context, evtType);
		this.owner = addevent;
	}

	@Override
	public final void onInit() {
		this.rowLayout.setOnClickListener(new PeriodStartClickListener(this));
	}

	@Override
	public final void onRefresh() {
		refreshState();
	}
}
