/*
 * Applies a finished CalendarRefreshTask on the handler's thread when message 1 arrives. It
 * installs the month's cells and day map, keeps the selected day in range, redraws the grid and
 * shows the selected day, keyed as year*10000 + month*100 + day.
 */
package com.obnolio.dayima.widget.calendar;

import android.os.Handler;
import android.os.Message;

final class CalendarMessageHandler implements Handler.Callback {
	final CalendarWidget widget;

	CalendarMessageHandler (CalendarWidget widget) {
		this.widget = widget;
	}

	@Override
	public boolean handleMessage (Message msg) {
		switch (msg.what) {
		case 1:
			CalendarRefreshTask task = (CalendarRefreshTask) msg.obj;
			if (task.year != CalendarWidget.todayYear || task.month != CalendarWidget.todayMonth) {
				break;
			}
			widget.rightAdapter.days = task.cells;
			widget.calendarLogic = task.days;
			// Clamps the selected index to 0..cells-1, so index 30 becomes 27 in a 28-day month.
			CalendarWidget.todayDay = CalendarWidget.todayDay < 0 ? 0
					: (CalendarWidget.todayDay < task.cells.size() ? CalendarWidget.todayDay : task.cells.size() - 1);
			widget.rightAdapter.notifyDataSetChanged();
			widget.tabView.showDay(
					widget.calendarLogic.getDay(CalendarWidget.todayYear * 10000 //
							+ CalendarWidget.todayMonth * 100 //
							+ CalendarWidget.todayDay + 1
					)//
			);

			break;
		}
		// Returning false lets the Handler's own handleMessage run too.
		return false;
	}
}
