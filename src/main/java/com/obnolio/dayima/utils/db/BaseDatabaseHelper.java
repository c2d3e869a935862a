/*
 * Wraps one SQLite table for subclasses: the table name is fixed at construction from the static
 * version, the database opens lazily on the first statement through the inner OpenHelper, and
 * query, count, insert, update and delete build SQL around a where Pair whose first is the clause
 * and whose second its ? arguments. Failures go to onError, which either rethrows or prints and
 * lets the method return an empty list, 0 or -1. close drops the connection, so the next call
 * reopens it.
 */
package com.obnolio.dayima.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One table of the app database, named with the version ("events" is events_41).
 */
public abstract class BaseDatabaseHelper {
	/**
	 * Shared by every helper and read by OpenHelper, so databaseName and version must be set
	 * before the first database opens.
	 */
	protected static String databaseName;
	protected static int version;
	protected static int cacheSize;

	private final String tableName;
	private final boolean databaseExceptionFlag;
	private SQLiteOpenHelper openHelper = null;
	private SQLiteDatabase database = null;

	public BaseDatabaseHelper(String table) {
		this(table, false);
	}

	/**
	 * With databaseExceptionFlag a failing statement throws; else it is printed, the result empty.
	 */
	public BaseDatabaseHelper(String table, boolean databaseExceptionFlag) {
		// version is read here, so it must be set before constructing; e.g. table "events" with
		// version 41 gives events_41.
		this.tableName = table + "_" + version;
		this.databaseExceptionFlag = databaseExceptionFlag;
	}

	protected abstract void createTables(SQLiteDatabase db);

	protected abstract void onUpgrade();

	protected abstract Context getContext();

	private SQLiteDatabase getDatabase() {
		if (database == null) {
			openHelper = new OpenHelper(getContext());
			database = openHelper.getWritableDatabase();
			database.setMaxSqlCacheSize(cacheSize);
		}
		return database;
	}

	private void onError(SQLException e) {
		if (databaseExceptionFlag) {
			throw e;
		}
		e.printStackTrace();
	}

	private static String whereOf(Pair<String, ArrayList<String>> where) {
		// A null or blank clause adds nothing, so the statement covers all rows.
		if (where == null || where.first == null || where.first.trim().length() == 0) {
			return "";
		}
		return " where " + where.first;
	}

	private static String[] argsOf(Pair<String, ArrayList<String>> where, String... more) {
		ArrayList<String> args = new ArrayList<String>();
		if (where != null && where.second != null) {
			args.addAll(where.second);
		}
		// Extra values follow the where arguments, matching the order of their ? marks in the SQL.
		for (String arg : more) {
			args.add(arg);
		}
		return args.toArray(new String[args.size()]);
	}

	public final ArrayList<HashMap<String, String>> query(Pair<String, ArrayList<String>> where) {
		return query(where, null, 0, 0);
	}

	public final ArrayList<HashMap<String, String>> query(Pair<String, ArrayList<String>> where, String orderBy) {
		return query(where, orderBy, 0, 0);
	}

	public final ArrayList<HashMap<String, String>> query(Pair<String, ArrayList<String>> where, String orderBy,
			int limit) {
		return query(where, orderBy, 0, limit);
	}

	/**
	 * Rows matching where (null for all rows), ordered by orderBy when given; limit 0 means all.
	 */
	public final ArrayList<HashMap<String, String>> query(Pair<String, ArrayList<String>> where, String orderBy,
			int offset, int limit) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String sql = "select * from " + tableName + whereOf(where);
		if (orderBy != null && orderBy.trim().length() > 0) {
			sql += " order by " + orderBy;
		}
		String[] args;
		if (limit > 0) {
			// These placeholders come after the where clause, so limit and offset follow its
			// arguments; e.g. where "id = ?" with ["5"] and limit 1 gives ["5", "1", "0"].
			sql += " limit ? offset ?";
			args = argsOf(where, String.valueOf(limit), String.valueOf(offset));
		} else {
			args = argsOf(where);
		}
		Cursor cursor = null;
		try {
			cursor = getDatabase().rawQuery(sql, args);
			String[] columns = cursor.getColumnNames();
			while (cursor.moveToNext()) {
				HashMap<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					// Every column is read as text, whatever its stored type.
					row.put(columns[i], cursor.getString(i));
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			onError(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return rows;
	}

	public final DbRow queryFirst(Pair<String, ArrayList<String>> where) {
		return queryFirst(where, null);
	}

	/**
	 * The first row in orderBy order, or null when no row matches.
	 */
	public final DbRow queryFirst(Pair<String, ArrayList<String>> where, String orderBy) {
		// Limit 1 at offset 0 asks SQLite for a single row.
		ArrayList<HashMap<String, String>> rows = query(where, orderBy, 0, 1);
		return rows.size() > 0 ? new DbRow(rows.get(0)) : null;
	}

	public final int count(Pair<String, ArrayList<String>> where) {
		int count = 0;
		Cursor cursor = null;
		try {
			cursor = getDatabase().rawQuery("select count(*) from " + tableName + whereOf(where), argsOf(where));
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (SQLException e) {
			onError(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Inserts the row, replacing any row with the same key.
	 */
	public final long insert(Map<String, String> values) {
		try {
			// CONFLICT_REPLACE removes a conflicting row before inserting; the new row id, or -1
			// on failure, is returned.
			return getDatabase().insertWithOnConflict(tableName, null, toContentValues(values),
					SQLiteDatabase.CONFLICT_REPLACE);
		} catch (SQLException e) {
			onError(e);
		}
		return -1;
	}

	public final int update(Map<String, String> values, Pair<String, ArrayList<String>> where) {
		try {
			// A null where updates every row; the number of changed rows is returned.
			return getDatabase().update(tableName, toContentValues(values), where == null ? null : where.first,
					argsOf(where));
		} catch (SQLException e) {
			onError(e);
		}
		return 0;
	}

	/**
	 * Deletes the rows matching where; null deletes all rows.
	 */
	public final int delete(Pair<String, ArrayList<String>> where) {
		try {
			return getDatabase().delete(tableName, where == null ? null : where.first, argsOf(where));
		} catch (SQLException e) {
			onError(e);
		}
		return 0;
	}

	private static ContentValues toContentValues(Map<String, String> values) {
		ContentValues contentValues = new ContentValues();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			contentValues.put(entry.getKey(), entry.getValue());
		}
		return contentValues;
	}

	/**
	 * Transactions run on the lazily opened database; begin, mark successful and end belong on
	 * this same helper, in that order, with no close between.
	 */
	public final void beginTransaction() {
		getDatabase().beginTransaction();
	}

	public final void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public final void endTransaction() {
		getDatabase().endTransaction();
	}

	public final void close() {
		// Nulling both makes getDatabase open a new helper on the next statement.
		if (openHelper != null) {
			openHelper.close();
			openHelper = null;
			database = null;
		}
	}

	private final class OpenHelper extends SQLiteOpenHelper {
		OpenHelper(Context context) {
			super(context, databaseName, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			createTables(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// createTables runs here too, before the subclass's onUpgrade, so the current tables
			// exist when onUpgrade runs.
			createTables(db);
			BaseDatabaseHelper.this.onUpgrade();
		}
	}
}
