/*
 * Changes the shown month. Position 0 steps the year back, 13 steps it forward, and any other
 * position becomes the month, which also redraws the left list. Every click then reloads the
 * calendar in the background.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.AdapterView;

final class MonthNavClickListener implements AdapterView.OnItemClickListener {
	final CalendarWidget widget;

	MonthNavClickListener (CalendarWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int pos, long id) {
		if (pos == 0) {
			CalendarWidget.todayYear--;
		} else if (pos == 13) {
			CalendarWidget.todayYear++;
		} else {
			CalendarWidget.todayMonth = pos;
			widget.leftAdapter.notifyDataSetChanged();
		}
		widget.reloadInBackground();
	}
}
