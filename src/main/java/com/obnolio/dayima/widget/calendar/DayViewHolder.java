/*
 * Caches the three views of a day cell, so CalendarDayAdapter can skip findViewById when a view is
 * recycled through its tag.
 */
package com.obnolio.dayima.widget.calendar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日期容器
 */
final class DayViewHolder{
    final CalendarWidget widget;
	
	TextView dayText = null;
	ImageView dayIcon = null;
	LinearLayout iconContainer = null;
	
	DayViewHolder(CalendarWidget widget) {
		this.widget = widget;
	}
	
}
