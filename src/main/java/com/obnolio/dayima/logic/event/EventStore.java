/*
 * Reads and writes rows of the "events" table through PeriodDatabase. saveEvents writes one row
 * per map entry for a shared dateline, loadDayEvent gathers one day's rows into a DayEvent, and
 * queryEvents runs any query it is given. Each call opens its own database and closes it in a
 * finally block. Exceptions are printed, not rethrown.
 */
package com.obnolio.dayima.logic.event;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.model.event.DayEvent;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EventStore {
    /**
     * Builds one row and inserts it. The first argument goes into the "event" column, and the
     * third is converted by CalendarLogic20.toDateline into "dateline". "updatetime" starts at "0"
     * and "mtime" takes the current epoch string. Returns 0.
     */
    private static int saveEvent(long dateline, String event, long Evtdateline){
        int rst = 0;
        DbRow row = new DbRow(new HashMap<String, String>());
        row.put("updatetime", "0");
        row.put("mtime", CalendarDate.now().toEpochString());
        row.put("dateline", "" + CalendarLogic20.toDateline(Evtdateline));
        row.put("event", "" +dateline);
        row.put("data", event);
    
        PeriodDatabase db = null;
        try {
            db = new PeriodDatabase("events", PeriodDatabase.DB_VERSION);
            db.insert(row);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return rst;
    }

    /**
     * Each key goes into the event column and each value into data. Entries with a null key or
     * value are skipped, and every row shares the given dateline.
     */
    public static int saveEvents(Map<Long, String> events, long dateline) {
        for (Map.Entry<Long, String> entry : events.entrySet()) {
            Long event = entry.getKey();
            String dataStr = entry.getValue();
            if (event != null && dataStr != null) {
                saveEvent(event, dataStr, dateline);
            }
        }
        return 0;
    }
    
    /**
     * Matches rows whose dateline column equals the argument as passed, with no toDateline
     * conversion. If the query throws, the DayEvent comes back with no events set.
     */
    public static DayEvent loadDayEvent(long dateline) {
        PeriodDatabase db = null;
        QueryResult result = null;
        DbQuery query = new DbQuery("dateline = ?", new ArrayList<String>());
        query.second.add(dateline + ""); 

        try {
            db = new PeriodDatabase("events");
            result = new QueryResult(db.query(query));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        DayEvent dayEvent = new DayEvent(CalendarLogic20.toTimestamp(dateline));

        if (result != null) {
            for (DbRow row : result) {
                Event event = new Event();
                event.fromDb(row);
                dayEvent.setEvent(event);
            }
        }

        return dayEvent;
    }

    /**
     * Returns null when opening or querying the database throws.
     */
    public static QueryResult queryEvents(DbQuery query) {
        QueryResult result = null;
        PeriodDatabase db = null;

        try {
            db = new PeriodDatabase("events");
            result = new QueryResult(db.query(query));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return result;
    }
}
