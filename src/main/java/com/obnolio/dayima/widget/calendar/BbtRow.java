/*
 * Row showing the day's stored temperature as text; a tap opens the preset dialog through
 * BbtClickListener.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;

final class BbtRow extends SymptomRow {
	final Addevent owner;

	BbtRow(Addevent addevent, Context context, EventType evtType) {
		super(addevent, context, evtType);
		this.owner = addevent;
	}

	@Override
	public final void onInit() {
		this.showTextOnly();
		this.rowLayout.setOnClickListener(new BbtClickListener(this));
	}

	@Override
	public final void onRefresh() {
		// Reads recordsBackup, the copy that the dialogs write to, keyed by this row's type id.
		String str = this.owner.recordsBackup.get(Long.valueOf(this.typeId));
		double value = AppUtils.parseDoubleOrDefault(str, 0.0);
		String r;
		// Zero, negative, or a value read as the 0.0 default shows the none string instead of a
		// number.
		if (value > 0.0) {
			r = SymptomHelper.formatValue(Double.valueOf(value));
            this.setTitle(r);
		} else {
            this.setTitle(AppUtils.getStringById(R.string.event_value_none));
		}
	}

}
