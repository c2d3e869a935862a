/*
 * Caches CalendarDay objects under the decimal string of their dateline and creates a day the
 * first time an in-range key is requested. A long timestamp is first converted with
 * CalendarLogic20.toDateline. get with a Long key takes the same path, so plain map reads can add
 * entries.
 */
package com.obnolio.dayima.logic.calendar;

import java.util.LinkedHashMap;

public final class CalendarDayMap extends LinkedHashMap<String, CalendarDay> {
	private long minDateline = 0;
	private long maxDateline = 0;

	/**
	 * 取得指定时间戳对应的日历.
	 * 
	 * @param dateline
	 *            时间戳
	 * @return 返回CalendarDay
	 */
	public final CalendarDay getDay(long dateline) {
		String key = String.valueOf(CalendarLogic20.toDateline(dateline));
		return getDay(key);
	}

	public final CalendarDay getDay(String key) {
		return getDay(key, false);
	}

	/**
	 * 取得指定时间戳对应的日历信息.
	 * 
	 * @param key
	 *            日期字符串
	 * @param withCalInfo
	 *            是否同时创建日历信息
	 * @return 日历对象，超出范围时为null
	 */
	public final CalendarDay getDay(String key, boolean withCalInfo) {
		CalendarDay day;
		if (super.containsKey(key)) {
			// A key already stored is returned even if it lies outside the current range.
			day = super.get(key);
			if (withCalInfo && day.calInfo == null) {
				day.calInfo = new CalendarInfo();
			}
		} else {
			long dateline = Long.parseLong(key);
			long min = minDateline;
			long max = maxDateline;
			// A bound of 0 or less disables that side; e.g. setRange(0, max) limits only later
			// days.
			if (min > 0 && dateline < min) {
				// 最小限制
				return null;
			} else if (max > 0 && dateline > max) {
				// 最大限制
				return null;
			} else {
				day = new CalendarDay();
				day.dateline = dateline;
				// Days after today start flagged isPredict and isFuture.
				if (dateline > CalendarLogic20.getTodayDateline()) {
					day.isPredict = true;
					day.isFuture = true;
				}
				if (withCalInfo) {
					day.calInfo = new CalendarInfo();
				}
				put(key, day);
			}
		}
		return day;
	}

	public final void setRange(long minDateline, long maxDateline) {
		this.minDateline = minDateline;
		this.maxDateline = maxDateline;
	}

	@Override
	public final boolean containsKey(Object key) {
		if (super.containsKey(key)) {
			return super.containsKey(key);
		}
		// A missing key still counts as present when it parses to a positive number; a non-numeric
		// String throws NumberFormatException and a non-String key throws ClassCastException.
		return Long.parseLong((String) key) > 0;
	}

	@Override
	public final CalendarDay get(Object key) {
		// get accepts a Long timestamp; other keys, such as the stored Strings, are looked up directly.
		if (!(key instanceof Long)) {
			return super.get(key);
		}
		long dateline = (Long) key;
		return getDay(dateline);
	}

}
