package com.obnolio.dayima.extend;

import com.obnolio.dayima.b.db.PeriodDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 本地保存的回复通知 (table notification: id, content, type, dateline, isread).
 */
public final class NotifyDataStore {

    /**
     * Newest first; null when the page has no rows.
     */
    public static ArrayList<HashMap<String, String>> query(int offset, int count) {
        PeriodDatabase db = new PeriodDatabase("notification");
        try {
            ArrayList<HashMap<String, String>> rows = db.query(null, "dateline desc", offset, count);
            return rows.size() > 0 ? rows : null;
        } finally {
            db.close();
        }
    }
}
