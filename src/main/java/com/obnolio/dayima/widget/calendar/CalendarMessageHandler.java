package com.obnolio.dayima.widget.calendar;

import android.os.Handler;
import android.os.Message;

final class CalendarMessageHandler implements Handler.Callback {
	final CalendarWidget widget;

	CalendarMessageHandler (CalendarWidget widget) {
		this.widget = widget;
	}

	/**
	 * Message 1 is sent by CalendarRefreshTask once the month is loaded.
	 */
	@Override
	public boolean handleMessage (Message msg) {
		switch (msg.what) {
		case 1:
			widget.rightAdapter.notifyDataSetChanged();
			// Key is year*10000 + month*100 + day. todayDay is a 0-based index, hence +1: month 3
			// with index 4 ends in 0305.
			widget.tabView.showDay(
					widget.calendarLogic.getDay(CalendarWidget.todayYear * 10000 //
							+ CalendarWidget.todayMonth * 100 //
							+ CalendarWidget.todayDay + 1
					)//
			);

			break;
		}
		// false leaves the message unhandled, so the Handler's own handleMessage still runs.
		return false;
	}
}
