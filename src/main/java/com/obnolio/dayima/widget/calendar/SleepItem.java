/*
 * Text-only row that shows the sleep value stored under the row's own typeId, formatted by
 * SymptomHelper.formatWithAltUnit, or the unknown string when the value is missing or empty. Taps
 * open SleepClickListener's dialog.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;

final class SleepItem extends SymptomRow{
    final Addevent addevent;

    SleepItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
    	showTextOnly();
        rowLayout.setOnClickListener(new SleepClickListener(this));
    }
    
	@Override
	public final void onRefresh() {
		String sleepStr = addevent.recordsBackup.get(typeId);
		if(sleepStr != null && sleepStr.length()>0){
			setTitle(SymptomHelper.formatWithAltUnit(sleepStr));
		}else{
			setTitle(AppUtils.getStringById(R.string.addevent_unknown));
		}
	}
}
