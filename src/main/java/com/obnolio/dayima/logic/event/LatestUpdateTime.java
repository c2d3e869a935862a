/*
 * Orders the events table by updatetime descending, takes the first row and returns its updatetime
 * as a long, or 0 when the query throws.
 */
package com.obnolio.dayima.logic.event;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbRow;

public final class LatestUpdateTime {
    public static long getLatestUpdateTime() {
        PeriodDatabase db = null;
        DbRow result = null;
        try {
            db = new PeriodDatabase("events");
            result = new DbRow(db.queryFirst(null, " updatetime desc "));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        long updateTime = 0;
        if(result!=null){
            updateTime = result.getLong("updatetime");
        }
        return updateTime;
    }
}
