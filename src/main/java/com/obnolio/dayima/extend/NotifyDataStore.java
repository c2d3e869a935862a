/*
 * Each call opens its own PeriodDatabase on the notification table and closes it in finally, so no
 * connection is shared between calls. Rows are maps of strings. add refuses an id it already
 * holds, markRead sets isread to "1", and query pages rows by dateline.
 */
package com.obnolio.dayima.extend;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;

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
            // A null selection reads all rows. Offset 20 with count 10 gives the 21st to 30th
            // newest.
            ArrayList<HashMap<String, String>> rows = db.query(null, "dateline desc", offset, count);
            return rows.size() > 0 ? rows : null;
        } finally {
            db.close();
        }
    }

    /**
     * Stores a notice from the server as unread; false when it is stored already.
     */
    public static boolean add(int id, String type, String content, long dateline) {
        PeriodDatabase db = new PeriodDatabase("notification");
        try {
            // A second add of the same id returns false and leaves the stored row, including its
            // read state, unchanged.
            if (db.count(byId(String.valueOf(id))) > 0) {
                return false;
            }
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("id", String.valueOf(id));
            row.put("type", type);
            row.put("content", content);
            // The id is stored as the same string form that byId looks up, so lookups match.
            row.put("dateline", String.valueOf(dateline));
            row.put("isread", "0");
            // An insert result of -1 counts as failure.
            return db.insert(row) != -1;
        } finally {
            db.close();
        }
    }

    public static void markRead(String id) {
        PeriodDatabase db = new PeriodDatabase("notification");
        try {
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("isread", "1");
            // An unknown id updates no row and raises nothing.
            db.update(values, byId(id));
        } finally {
            db.close();
        }
    }

    private static DbQuery byId(String id) {
        ArrayList<String> args = new ArrayList<String>();
        args.add(id);
        // The id is bound as an argument, not joined into the query text.
        return new DbQuery("id = ?", args);
    }
}
