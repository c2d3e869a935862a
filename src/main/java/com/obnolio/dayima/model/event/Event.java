/*
 * Single recorded event for one day and one event type, kept in the events table. Rows come in
 * through fromDb or fromJson and go out through toHashmap or toJson; the stored dateline is
 * converted with CalendarLogic20.toTimestamp on the way in and toDateline on the way out. The type
 * is held both as an id and as an EventType, and each is filled from the other when missing.
 * isTrue decides whether the event carries a real value, by a rule that depends on the type.
 */
package com.obnolio.dayima.model.event;

import android.util.Pair;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.b.db.PeriodDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements JsonExportable {

	public static final String TABLE_NAME = "events";
	private String data;
	private long dateline;
	String jsonTag;
	long updatetime;
	private long mTime;
	private Long eventTypeId;
	private EventType eventType = null;
	private boolean isOfType(EventType e) {
		return eventType == e;
	}


	private Boolean isNull() {
		return eventType == EventType.PERIOD_NULL ? true : false;
	}

	public void deleteFromDB() {
		ArrayList<String> param = new ArrayList<String>();
		param.add(AppUtils.stringOrNull(getEventTypeId()));
		// The row key is the event type id plus the dateline converted back to its stored form.
		param.add(CalendarLogic20.toDateline(dateline) + "");
		DbQuery q = new DbQuery("event = ? and dateline = ? ", param);
		PeriodDatabase pDb = null;
		// Errors are printed and swallowed, and the database is closed in either case.
		try {
			pDb = new PeriodDatabase(TABLE_NAME, PeriodDatabase.DB_VERSION);
			pDb.delete(q);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (pDb != null) {
				pDb.close();
			}
		}
	}

	public void fromDB(long dateline, EventType eventType) {
		DbRow row = null;
		Pair<String, ArrayList<String>> selection = new Pair<String, ArrayList<String>>("dateline = ?  and event = ?", new ArrayList<String>());
		selection.second.add(CalendarLogic20.toDateline(dateline) + "");
		selection.second.add(eventType.getId() + "");
		PeriodDatabase pDb = null;
		try {
			pDb = new PeriodDatabase(TABLE_NAME);
			row = new DbRow(pDb.query(selection));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (pDb != null) {
				pDb.close();
			}
		}
		// If the query threw, row stays null and the fields keep their previous values.
		if (null != row) {
			fromDb(row);
		}
	}

	public JsonExportable fromDb(DbRow row) {
		this.dateline = CalendarLogic20.toTimestamp(row.getLong("dateline"));
		this.updatetime = row.getLong("updatetime");
		this.mTime = row.getLong("mtime");
		this.data = row.getString("data");
		this.eventTypeId = row.getLongOrDefault("event", EventType.PERIOD_NULL.getId());
		this.eventType = SymptomHelper.getPeriodEvent(this.eventTypeId);
		// Always returns null; the result is the filled fields themselves.
		return null;
	}

	public void fromJson(JSONObject obj) {
		this.data = AppUtils.getJsonString(obj, "data");
		this.updatetime = AppUtils.getJsonInt(obj, "updatetime");
		// The JSON key is "eventtype" while the database column is "event"; both reads pass the
		// PERIOD_NULL id as the default.
		this.eventTypeId = AppUtils.getJsonLong(obj, "eventtype", (int) EventType.PERIOD_NULL.getId());
		this.mTime = AppUtils.getJsonInt(obj, "mtime");
		this.dateline = CalendarLogic20.toTimestamp(AppUtils.getJsonLong(obj, "dateline", 0L));
		this.eventType = SymptomHelper.getPeriodEvent(eventTypeId);
	}

	public String getData() {
		return data;
	}

	public long getDateline() {
		// Normalised to the start of its day, which DayEvent uses to group events.
		return new CalendarDate(dateline).dayStartSeconds();
	}

	/**
	 * 获取原始的dateline，并不规整到0点
	 * 
	 * @return 原始dateline
	 */
	public long getDatelineRaw() {
		return dateline;
	}

	public EventType getEventType() {
		if (eventType == null) {
			// Resolved lazily from the id; once set it is not re-resolved, so setEventTypeId alone
			// leaves a previously resolved type as it was.
			eventType = SymptomHelper.getPeriodEvent(getEventTypeId());
		}
		return eventType;
	}

	public long getEventTypeId() {
		// With no id set, falls back to the type's id, or to the PERIOD_NULL id when no type is
		// set either.
		if (null == eventTypeId) {
			if (eventType == null) {
				eventTypeId = EventType.PERIOD_NULL.getId();
			} else {
				eventTypeId = eventType.getId();
			}
		}
		return eventTypeId;
	}

	CalendarDate getUpdateCalendar() {
		return new CalendarDate(updatetime);
	}

	public long getUpdateTime() {
		return updatetime;
	}

	public long getmTime() {
		return mTime;
	}

	/**
	 * dateline + event
	 */
	@Override
	public int hashCode() {
		// Uses the resolved type id. Example: dateline 1234560 with type id 3 gives 123456 * 1000 + 3
		// = 123456003.
		return (int) ((int) (dateline / 10) * 1000 + getEventTypeId());
	}

	/**
	 * Sets eventType but not eventTypeId; a later getEventTypeId yields the PERIOD_NULL id only if
	 * no id was set before.
	 */
	public void initEmpty() {
		this.data = "";
		this.dateline = CalendarDate.todayStartEpoch();
		this.updatetime = 0;
		this.eventType = EventType.PERIOD_NULL;
		this.mTime = CalendarDate.now().toEpochSeconds();
	}

	public boolean isNeedDel() {
		return !isTrue();
	}

	/**
	 * 是否是真前的事件 但是有可能不是 eventype里边的类型
	 * 
	 * @return 事件是否有效
	 */
	public boolean isTrue() {
		boolean res = false;
		// Flag types count only when data is exactly "1"; BBT and weight need a number above 0,
		// with 0 passed as the default for unparsable data; other types need non-empty data and a
		// type other than PERIOD_NULL.
		if (eventType == EventType.PERIOD_ST || eventType == EventType.PERIOD_END || eventType == EventType.PERIOD_COC || eventType == EventType.PERIOD_CON || eventType == EventType.PERIOD_SEX) {
			res = data.equals("1") ? true : false;
		} else if (eventType == EventType.PERIOD_BBT || eventType == EventType.PERIOD_WEIGHT) {
			if (!isNull() && AppUtils.parseDoubleOrDefault(data, 0d) > 0) {
				res = true;
			}
		} else {
			if (!isNull() && data != null && data.length() > 0) {
				res = true;
			}
		}
		return res;
	}

	public boolean isTypeTrue(EventType type) {
		return isOfType(type) && isTrue();
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDateline(long dateline) {
		this.dateline = dateline;
	}

	public void setEventTypeId(long eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	public void setType(EventType eventType) {
		this.eventTypeId = eventType.getId();
		this.eventType = eventType;
	}

	public void setUpdatetime(int updatetime) {
		this.updatetime = updatetime;
	}

	public HashMap<String, String> toHashmap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("data", data);
		// Unlike toJson, the dateline here is the raw timestamp, not converted by toDateline.
		map.put("dateline", AppUtils.stringOrNull(dateline));
		map.put("updatetime", AppUtils.stringOrNull(updatetime));
		map.put("event", AppUtils.stringOrNull(eventTypeId));
		map.put("mtime", AppUtils.stringOrNull(mTime));
		return map;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("data", data);
		obj.put("updatetime", updatetime);
		obj.put("dateline", CalendarLogic20.toDateline(dateline));
		obj.put("mtime", mTime);
		obj.put("eventtype", eventTypeId);
		return obj;
	}

	@Override
	public String toString() {
		return toHashmap().toString();
	}

}
