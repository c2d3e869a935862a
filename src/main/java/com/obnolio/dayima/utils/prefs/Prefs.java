/*
 * Settings kept as key/value text rows in the settings table: every getter goes through read,
 * which opens a PeriodDatabase, fetches the first row whose key matches and closes it, and the
 * typed getters parse that text with defaults. put and remove open their own PeriodDatabase the
 * same way, and put then tells PeriodPrefs which key changed.
 */
package com.obnolio.dayima.utils.prefs;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.Categorized;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Key-value settings in table settings, as text; each call goes to the table, never a cache.
 */
public final class Prefs {

	private static DbQuery keyQuery(String key) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(key);
		return new DbQuery("key = ?", args);
	}

	/**
	 * The stored text, or null when the key is absent.
	 */
	private static String read(String key) {
		DbRow row = null;
		PeriodDatabase db = null;
		try {
			db = new PeriodDatabase("settings");
			// A failure here leaves row null, so the caller sees the key as absent.
			row = db.queryFirst(keyQuery(key));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return row == null ? null : row.get("value");
	}

	public static String getString(String key) {
		return getString(key, "");
	}

	public static String getString(String key, String defaultValue) {
		String value = read(key);
		return value == null ? defaultValue : value;
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static int getInt(String key, int defaultValue) {
		return AppUtils.parseIntOrDefault(read(key), defaultValue);
	}

	public static int getInt(Categorized key) {
		// A Categorized key is stored under its getCategory() string.
		return getInt(key.getCategory());
	}

	public static int getInt(Categorized key, int defaultValue) {
		return getInt(key.getCategory(), defaultValue);
	}

	public static boolean isEmpty(Categorized key) {
		// Only a missing row counts as empty; a stored empty string does not.
		return read(key.getCategory()) == null;
	}

	/**
	 * The stored number, or null when the key is absent.
	 */
	public static Integer getStoredInt(String key) {
		String value = read(key);
		// Absent gives null, unlike getInt; stored text is parsed with 0 as the default.
		return value == null ? null : Integer.valueOf(AppUtils.parseIntOrDefault(value, 0));
	}

	public static long getLong(String key) {
		return AppUtils.parseLongOrDefault(read(key), 0L);
	}

	/**
	 * True for a stored "true" or "1".
	 */
	public static boolean getBoolean(String key) {
		String value = read(key);
		// Exact matches only, so "TRUE" or "yes" give false.
		return "true".equals(value) || "1".equals(value);
	}

	public static HashMap<String, String> toEntry(String key, Object value) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("key", key);
		// String.valueOf stores null as "null" and true as "true".
		row.put("value", String.valueOf(value));
		return row;
	}

	public static void put(String key, Object value) {
		PeriodDatabase db = null;
		try {
			db = new PeriodDatabase("settings");
			db.insert(toEntry(key, value));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		// Runs after the write even when it failed, as the exception is caught above.
		PeriodPrefs.onUserFieldChanged(key);
	}

	public static void remove(String key) {
		PeriodDatabase db = null;
		try {
			db = new PeriodDatabase("settings");
			db.delete(keyQuery(key));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
