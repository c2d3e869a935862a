/*
 * Leaves edit mode: the hint panel and add button come back, focus returns to the add button, and
 * the editor refreshes in the background.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;

final class CalendarCancelClickListener implements View.OnClickListener {
	final TabCalendarView calendarView;
	
	CalendarCancelClickListener(TabCalendarView calendarView) {
		this.calendarView = calendarView;
	}
	
	public final void onClick(View v) {
		calendarView.setExplainMode(true);
		calendarView.addButton.requestFocus();
		calendarView.addEvent.refreshInBackground();
	}
}
