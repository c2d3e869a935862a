/*
 * Switches the calendar tab into edit mode for the selected day. Future days are rejected with a
 * message, and today and earlier are allowed. For an allowed day it shows the event editor, moves
 * focus to the cancel button, and loads that day's stored events into the editor.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.widget.calendar.CalendarWidget;

final class CalendarAddClickListener implements View.OnClickListener {
	final TabCalendarView calendarView;
	
	CalendarAddClickListener(TabCalendarView calendarView) {
		this.calendarView = calendarView;
	}
	
	public final void onClick(View v) {
		long dateline = CalendarWidget.toDateline();
		// The early return leaves the tab in explain mode, so the editor is never opened for a
		// date after today.
		if (dateline > CalendarLogic20.getTodayDateline()) {
			AppUtils.printObject(AppUtils.getStringById(R.string.check_date_not_allow));
			return;
		}
		calendarView.setExplainMode(false);
		calendarView.cancelButton.requestFocus();
		
		calendarView.addEvent.setParams(dateline, EventStore.loadDayEvent(dateline).toHashMap());
	}
}
