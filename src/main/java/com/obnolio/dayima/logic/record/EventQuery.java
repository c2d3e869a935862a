/*
 * Reads events of one type within a date range from the events table of PeriodDatabase: one method
 * reads PERIOD_BBT events and the other PERIOD_WEIGHT events, and nothing else differs between
 * them. Each method puts the type id inline in the filter, binds both range bounds as parameters
 * and runs the query in ascending dateline order. It then closes the database and turns the rows
 * into Event objects, keeping only those whose isTrue() holds.
 */
package com.obnolio.dayima.logic.record;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;

public final class EventQuery {

	/**
	 * 读取时间范围内的 PERIOD_BBT 事件
	 */
	public static ArrayList<Event> loadPeriodBbtEvents(long start, long end) {
		DbQuery query = null;
			// Both bounds go through CalendarLogic20.toDateline, and the >= and <= make the range
			// inclusive at each end.
			query = new DbQuery(" event = " + EventType.PERIOD_BBT.getId()
					+ " and  dateline>=? and dateline<= ?",
					new ArrayList<String>());
			query.second.add("" + CalendarLogic20.toDateline(start));
			query.second.add("" + CalendarLogic20.toDateline(end));

		PeriodDatabase db = null;
		QueryResult qr = null;
		ArrayList<Event> dataList = new ArrayList<Event>();
		try {
			db = new PeriodDatabase("events");
			// At most 10000 rows are read. Any exception is printed and swallowed, which leaves qr
			// null, so the method returns an empty list instead of failing.
			qr = new QueryResult(
					db.query(query,
							"dateline asc", 10000));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

		if (qr != null) {
			for (DbRow dbrow : qr) {
				Event event_period_bbt = new Event();
				event_period_bbt.fromDb(dbrow);
				if (event_period_bbt.isTrue()) {
					dataList.add(event_period_bbt);
				}
			}
		}

		return dataList;
	}
	
	/**
	 * 经期体重
	 */
	public static ArrayList<Event> loadPeriodWeightEvents(long start, long end) {
		DbQuery query = null;

		query = new DbQuery(" event = " + EventType.PERIOD_WEIGHT.getId()
				+ " and  dateline>=? and dateline<= ?", new ArrayList<String>());
		query.second.add("" + CalendarLogic20.toDateline(start));
		query.second.add("" + CalendarLogic20.toDateline(end));

		PeriodDatabase db = null;
		QueryResult qr = null;
		ArrayList<Event> dataList = new ArrayList<Event>();
		try {
			db = new PeriodDatabase("events");
			qr = new QueryResult(
					db.query(query,
							"dateline asc", 10000));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		if (qr != null) {
			for (DbRow dbrow : qr) {
				Event event_weight_bbt = new Event();
				event_weight_bbt.fromDb(dbrow);
				if (event_weight_bbt.isTrue()) {
					dataList.add(event_weight_bbt);
				}
			}
		}

		return dataList;
	}

}
