/*
 * A symptom row on the add-event screen. Clicks anywhere on its row layout go to
 * ProphylacticClickListener, and each refresh redraws the row from its current state.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.logic.event.EventType;

final class AddeventEntryPanel extends SymptomRow {
	final Addevent owner;

	AddeventEntryPanel (Addevent addevent, Context context, EventType type) {
		super(addevent, context, type);
		this.owner = addevent;
	}

	@Override
	public void onInit () {
		rowLayout.setOnClickListener(new ProphylacticClickListener(this));
	}

	@Override
	public void onRefresh () {
		refreshState();
	}
}
