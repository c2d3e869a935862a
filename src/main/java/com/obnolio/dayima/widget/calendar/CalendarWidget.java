/*
 * Builds the calendar screen as a horizontal row: a fixed-width list driven by YearMonthAdapter, a
 * separator image, then a list of days filling the rest. The constructor stores today's year,
 * month and zero-based day in static fields, which toDateline turns back into a dateline. It also
 * starts a CalendarRefreshTask on a new thread. Item clicks go to MonthNavClickListener and
 * DayClickListener, and the handler is bound to the thread that constructs the widget.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.calendar.CalendarDayMap;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.view.tabs.TabCalendarView;

/**
 * 日历主界面
 */
public class CalendarWidget extends LinearLayout {

	/**
	 * Static, so every instance shares these fields and each construction overwrites them; they
	 * are -1 until the first widget is built.
	 */
	static int todayYear = -1;
	static int todayMonth = -1;
	static int todayDay = -1;
	ListView leftList = null;
	ListView rightList = null;
	YearMonthAdapter leftAdapter = null;
	CalendarDayAdapter rightAdapter = null;
	CalendarDayMap calendarLogic = null;
	TabCalendarView tabView = null;
	/**
	 * A Handler made without a Looper argument binds to the constructing thread's looper, normally
	 * the UI thread; its messages go to CalendarMessageHandler.
	 */
	Handler handler = new Handler(new CalendarMessageHandler(this));

	public CalendarWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// dateline is yyyyMMdd; the day is kept zero-based
		long today = CalendarLogic20.getTodayDateline();
		// yyyyMMdd split: dividing by 10000 keeps the year, dividing by 100 and then taking modulo
		// 100 keeps the month, and modulo 100 keeps the day, which then has 1 subtracted.
		CalendarWidget.todayYear = (int) (today / 10000);
		CalendarWidget.todayMonth = (int) (today / 100 % 100);
		CalendarWidget.todayDay = (int) (today % 100) - 1;
		this.leftList = new ListView(context);
		this.leftAdapter = new YearMonthAdapter(this);
		this.leftList.setAdapter(this.leftAdapter);
		this.leftList.setDividerHeight(0);
		this.leftList.setId(90909090);
		this.leftList.setVerticalScrollBarEnabled(false);
		this.leftList.setCacheColorHint(0);
		this.leftList.setAlwaysDrawnWithCacheEnabled(true);
		this.leftList
				.setSelector(R.drawable.calendar_transparent_on_calendar_list);
		this.leftList.setOnItemClickListener(new MonthNavClickListener(this));
		// The left list is 226 pixels wide, because LayoutParams sizes are in pixels.
		addView(this.leftList, new LinearLayout.LayoutParams(226, LinearLayout.LayoutParams.MATCH_PARENT));

		ImageView sep = new ImageView(context);
		sep.setBackgroundResource(R.drawable.seq_col);
		addView(sep, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

		this.rightList = new ListView(context);
		this.rightAdapter = new CalendarDayAdapter(this);
		this.rightList.setAdapter(this.rightAdapter);
		this.rightList.setDividerHeight(0);
		this.rightList.setVerticalScrollBarEnabled(false);
		this.rightList.setCacheColorHint(0);
		this.rightList.setAlwaysDrawnWithCacheEnabled(true);
		this.rightList
				.setSelector(R.drawable.calendar_transparent_on_calendar_list);
		this.rightList.setOnItemClickListener(new DayClickListener(this));
		addView(this.rightList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// Starts the load before the first selection is set; the constructor does not wait for it.
		reloadInBackground();
		this.leftList.setSelection(1);
	}

	public static long toDateline() {
		// Adds back the 1 taken off the day. Before any widget is built, all three fields are -1,
		// giving -10000 - 100 - 1 + 1 = -10100.
		return todayYear * 10000 + todayMonth * 100 + todayDay + 1;
	}

	public final void reloadInBackground() {
		// Each call creates a new thread rather than using a pool, so each call starts another
		// load.
		Thread t = new Thread(new CalendarRefreshTask(this));
		t.start();
	}

	/**
	 * 初始化
	 */
	public void setParams(TabCalendarView tabView) {
		this.tabView = tabView;
	}

}
