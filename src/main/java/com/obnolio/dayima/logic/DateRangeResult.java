/*
 * Carries date ranges as start/end pairs together with a flat list of dates; the constructor
 * stores both lists as given.
 */
package com.obnolio.dayima.logic;

import android.util.Pair;

import java.util.ArrayList;

/**
 * 日期区间与日期列表
 *
 */
public final class DateRangeResult {

	public final ArrayList<Pair<Long, Long>> rangePairs;
	public final ArrayList<Long> dateList;

	public DateRangeResult(ArrayList<Pair<Long, Long>> p, ArrayList<Long> d) {
		rangePairs = p;
		dateList = d;
	}
}
