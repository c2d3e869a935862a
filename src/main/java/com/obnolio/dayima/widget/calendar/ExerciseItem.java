/*
 * Check-box row for the "运动普通" tag. Clicks go to ExerciseClickListener, and onRefresh checks the
 * row when the symptom record contains the tag as a substring and unchecks it otherwise, including
 * when no record exists.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;

import com.obnolio.dayima.logic.event.EventType;

final class ExerciseItem extends SymptomRow{
    final Addevent addevent;

    ExerciseItem(Addevent addevent, Context c, EventType type) {
        super(addevent, c, type);
        this.addevent = addevent;
    }

    @Override
    public final void onInit() {
        rowLayout.setOnClickListener(new ExerciseClickListener(this));
    }
    
	@Override
	public final void onRefresh() {
		String eventStr = this.addevent.recordsBackup
				.get(EventType.PERIOD_SYM.getId());
		  if (eventStr != null && eventStr.contains("运动普通")) {
			  setChecked(true);
		  } else {
	            setChecked(false);
	      }
	}
}
