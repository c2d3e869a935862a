package com.obnolio.dayima.utils.db;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row, column name to text value.
 */
public class DbRow extends HashMap<String, String> {

	public DbRow(Map<String, String> row) {
		if (row != null) {
			putAll(row);
		}
	}

	/**
	 * Takes the first row of a query result; empty when there is none.
	 */
	public DbRow(List<HashMap<String, String>> rows) {
		if (rows != null && rows.size() > 0) {
			putAll(rows.get(0));
		}
	}

	public final String getString(String column) {
		String value = get(column);
		return value == null ? "" : value;
	}

	public final int getInt(String column) {
		return (int) getLongOrDefault(column, 0L);
	}

	public final long getLong(String column) {
		return getLongOrDefault(column, 0L);
	}

	/**
	 * The value read as a number ("36.5" gives 36), or defaultValue when absent or not a number.
	 */
	public final long getLongOrDefault(String column, long defaultValue) {
		try {
			return (long) Double.parseDouble(get(column));
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
