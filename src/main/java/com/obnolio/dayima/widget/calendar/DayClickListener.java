/*
 * Selects the clicked day of the shown month. It stores the position as todayDay, redraws the grid
 * and shows that day, keyed as year*10000 + month*100 + pos + 1, so position 0 is day 1.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.AdapterView;

final class DayClickListener implements AdapterView.OnItemClickListener {
	final CalendarWidget widget;

	DayClickListener (CalendarWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int pos, long id) {
		CalendarWidget.todayDay = pos;
		widget.rightAdapter.notifyDataSetChanged();
		widget.tabView.showDay(
				widget.calendarLogic.getDay(CalendarWidget.todayYear * 10000 //
						+ CalendarWidget.todayMonth * 100 //
						+ pos + 1)//
		);
	}
}
