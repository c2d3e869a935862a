/*
 * Row that shows a summary SymptomHelper builds from the whole recordsBackup map, not just this
 * row's type id. When the summary is empty it shows the none string instead. A tap goes to
 * SexClickListener.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;

final class SexRow extends SymptomRow {
	final Addevent owner;

	SexRow(Addevent addevent, Context context, EventType evtType) {
		super(addevent, context, evtType);
		this.owner = addevent;
	}

	@Override
	public final void onInit() {
		this.showTextOnly();
		this.rowLayout.setOnClickListener(new SexClickListener(this));
	}

	@Override
	public final void onRefresh() {
		String str = SymptomHelper.describeSexAndContraception(this.owner.recordsBackup);
		// An empty summary means nothing is recorded for the day.
		if (0 == str.length()) {
			str = AppUtils.getStringById(R.string.event_value_none);
		}
		this.setTitle(str);
	}
}
