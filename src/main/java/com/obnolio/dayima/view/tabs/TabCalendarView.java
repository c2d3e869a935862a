/*
 * Calendar tab that inflates calendar_layout and wires the calendar widget, the event editor, and
 * the add and cancel buttons. It switches between explain mode, where the hints for the chosen day
 * and the add button are shown, and edit mode, where the editor and the cancel button are shown.
 * The click listeners flip between these modes, and showDay sets the date heading and returns to
 * explain mode.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.logic.calendar.CalendarDay;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.CalendarExplainView;
import com.obnolio.dayima.widget.calendar.Addevent;
import com.obnolio.dayima.widget.calendar.CalendarWidget;

public class TabCalendarView extends RelativeLayout {
	public CalendarWidget calendar;
	public Addevent addEvent;
	Button addButton, cancelButton;
	CalendarExplainView explainView = null;
	TextView dateText = null;

	public TabCalendarView(Context context) {
		this(context, null);
	}

	public TabCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.calendar_layout, this, true);

		explainView = (CalendarExplainView) findViewById(R.id.explain);

		calendar = (CalendarWidget) findViewById(R.id.calendar);
		// The widget receives this view, so it can call back into it, for example into showDay.
		calendar.setParams(this);
		addEvent = (Addevent) findViewById(R.id.addevent);

		// 添加，取消按钮
		addButton = (Button) findViewById(R.id.add);
		cancelButton = (Button) findViewById(R.id.cancel);
		dateText = (TextView) findViewById(R.id.tv_date);
		// Each listener holds this view and reads its addButton, cancelButton and addEvent fields,
		// so these must be assigned before any click.
		addButton.setOnClickListener(new CalendarAddClickListener(this));
		cancelButton.setOnClickListener(new CalendarCancelClickListener(this));
	}

	public final void refreshCalendar() {
		calendar.reloadInBackground();
	}

	/**
	 * Splits a yyyymmdd dateline by division: the last two digits are the day, the two before them
	 * the month, and the rest the year; month 3 and day 5 are padded to 03 and 05.
	 */
	public final void showDay(CalendarDay day) {
		long year = day.dateline / 10000;
		long month = (day.dateline / 100) % 100;
		long date = day.dateline % 100;
		dateText.setText(new StringBuilder().append(year).append("年").append(month > 9 ? month : "0" + month).append("月").append(date > 9 ? date : "0" + date).append("日").toString());

		// Picking a day always leaves edit mode, so an editor open for another day is hidden
		// before its hints are shown.
		this.setExplainMode(true);
		SparseArray<String> hitTexts = day.getHints();

		explainView.bind(hitTexts);
	}

	/**
	 * The two modes are exclusive: each flag value shows exactly one of the explain view and the
	 * editor, and one of the add and cancel buttons.
	 */
	public final void setExplainMode(boolean explainMode) {
		if (explainMode) {
			explainView.setVisibility(VISIBLE);
			addEvent.setVisibility(GONE);
			addButton.setVisibility(VISIBLE);
			cancelButton.setVisibility(GONE);
		} else {
			explainView.setVisibility(GONE);
			addEvent.setVisibility(VISIBLE);
			addButton.setVisibility(GONE);
			cancelButton.setVisibility(VISIBLE);
		}
	}

	public static void resetHook() {
	}

	public static void releaseHook() {
	}

	public static void refreshHook() {
	}

}
