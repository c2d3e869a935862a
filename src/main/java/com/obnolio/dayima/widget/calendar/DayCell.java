/*
 * Holds one day's icons for CalendarDayAdapter; an iconRes of -1 means no background icon, since
 * only positive ids are drawn.
 */
package com.obnolio.dayima.widget.calendar;

import java.util.ArrayList;

/**
 * 日条目
 */
final class DayCell {
    final CalendarWidget widget;
	
	// 背景图标
	int iconRes = -1;
	// 图标列表
	ArrayList<Integer> iconResList = null;
	
	DayCell(CalendarWidget widget) {
		this.widget = widget;
	}
}
