/*
 * Row showing the day's stored weight as text formatted with SymptomHelper.formatBmi, or the none
 * string. A tap goes to WeightClickListener.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;

final class WeightRow extends SymptomRow {
	final Addevent owner;

	WeightRow(Addevent addevent, Context context, EventType evtType) {
		super(addevent, context, evtType);
		this.owner = addevent;
	}

	@Override
	public final void onInit() {
		this.showTextOnly();
		this.rowLayout.setOnClickListener(new WeightClickListener(this));
	}

	@Override
	public final void onRefresh() {
		String str = this.owner.recordsBackup.get(Long.valueOf(this.typeId));
		double value = AppUtils.parseDoubleOrDefault(str, 0.0);
		String r;
		// Zero, negative, or a value read as the 0.0 default shows the none string.
		if (value > 0.0) {
			r = SymptomHelper.formatBmi(Double.valueOf(value));
			this.setTitle(r);
		} else {
			this.setTitle(AppUtils.getStringById(R.string.event_value_none));
		}
	}

}
