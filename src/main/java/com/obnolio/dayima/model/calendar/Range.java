/*
 * Day range with start, end and day count, plus helpers that build ranges and find the one holding
 * a day.
 */
package com.obnolio.dayima.model.calendar;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 日期区间
 */
public class Range {
	/** 区间开始 */
	public long st;
	/** 区间结束 */
	public long end;
	/** 查询日期在区间开始之前时为false */
	public boolean type = true;
	/** 区间包含的天数 */
	public int length;
	/** 区间在列表中的序号 */
	public int index;

	public Range(long st, long end) {
		this.st = st;
		this.end = end;
		this.type = true;
		this.length = (int) CalendarLogic20.daysBetween(this.st, this.end);
	}

	public static ArrayList<Range> toRanges(ArrayList<Long> input) {
		ArrayList<Range> rangs = new ArrayList<Range>();
		int i = 0;
		// n starts give n-1 ranges, each ending the day before the next start: d1, d2, d3 give
		// [d1, d2-1] and [d2, d3-1].
		for (long t : input) {
			if (i + 1 < input.size()) {
				rangs.add(new Range(t, CalendarLogic20.addDays(input.get(i + 1), -1L)));
			}
			i++;
		}
		return rangs;
	}

	public static ArrayList<Range> toRanges(LinkedHashMap<Integer, Integer> input) {
		ArrayList<Range> rangs = new ArrayList<Range>();
		for (int k : input.keySet()) {
			rangs.add(new Range(k, input.get(k)));
		}
		return rangs;
	}

	public static Range getRange(ArrayList<Range> rs, long day) {
		int i = 0;
		Range res =null;
		// The first range not ending before day wins and is mutated with its position, with type
		// false if day precedes its start; e.g. [1,5],[10,15] with day 7 gives index 1, type
		// false. Null if none qualifies.
		for (Range range : rs) {
			if (range.end < day) {
				i++;
				continue;
			}
			range.index = i;
			range.type = range.st <= day;
			res=range;
			break;
		}
		return res;
	}
}
