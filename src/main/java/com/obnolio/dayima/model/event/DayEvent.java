/*
 * Groups one day's events by event type id while tracking the latest updatetime; fromEventsRows
 * buckets database rows into one DayEvent per day start.
 */
package com.obnolio.dayima.model.event;

import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;

public class DayEvent {
	public long updatetime;
	public long dayDateline = -1;
	HashMap<Long, Event> events = new HashMap<Long, Event>();

	public DayEvent(long dayDateline) {
		this.dayDateline = dayDateline;
		// updatetime starts at the day's dateline, so setEvent raises it only for events updated
		// later than that.
		this.updatetime = this.dayDateline;
	}

	/**
	 * dayDateline starts at -1, so the first event fixes the day and events on other days are
	 * dropped; updatetime starts at 0 here.
	 */
	public DayEvent(ArrayList<Event> events) {
		for (Event e : events) {
			setEvent(e);
		}
	}

	/**
	 * 按dateline分类
	 */
	public static HashMap<Long, DayEvent> fromEventsRows(QueryResult res) {
		HashMap<Long, DayEvent> dayEvents = new HashMap<Long, DayEvent>();
		for (DbRow row : res) {
			Event e = new Event();
			e.fromDb(row);
			long dateline = e.getDateline();
			if (!dayEvents.containsKey(dateline)) {
				dayEvents.put(dateline, new DayEvent(dateline));
			}
			dayEvents.get(dateline).setEvent(e);
		}
		return dayEvents;
	}

	public ArrayList<Event> getEventArrayList() {
		ArrayList<Event> eventList = new ArrayList<Event>();
		eventList.addAll(getEvents().values());
		return eventList;
	}

	public HashMap<Long, Event> getEvents() {
		return events;
	}

	public void setEvent(Event event) {
		if (dayDateline == -1) {
			dayDateline = event.getDateline();
		}
		if (dayDateline == event.getDateline()) {
			// One event per type: a second event of the same type replaces the first.
			events.put(event.getEventTypeId(), event);
			if (updatetime < event.updatetime) {
				updatetime = event.updatetime;
			}
		}
	}

	public HashMap<Long, String> toHashMap() {
		HashMap<Long, String> map = new HashMap<Long, String>();
		for (Event e : getEvents().values()) {
			map.put(e.getEventTypeId(), e.getData());
		}
		return map;
	}
}
