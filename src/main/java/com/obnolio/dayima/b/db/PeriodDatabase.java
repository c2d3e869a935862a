/*
 * Defines the local SQLite schema. A static block fills the base helper's name, version and cache
 * settings, and createTables builds twelve tables plus five indexes on the events table inside one
 * transaction. Every table name ends with the version number, so version 41 produces names such as
 * category_41 and settings_41. getContext supplies the context the base helper works with, and
 * both constructors forward their arguments to the base class unchanged.
 */
package com.obnolio.dayima.b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.utils.db.BaseDatabaseHelper;

/**
 * 经期相关数据库管理
 */

public final class PeriodDatabase extends BaseDatabaseHelper {
	/**
	 * Copied into the inherited databaseName in the static block below.
	 */
	public static final String DB_NAME = "period.db";
	/** Held while the database file is copied or replaced. */
	public static final Object lock = new Object();
	/** Second constructor argument: statement errors are thrown to the caller. */
	public static final boolean DB_VERSION = true;

	static {
		// A static initializer can only assign static fields, so these belong to the base class
		// rather than to this subclass; any other subclass that assigns them in its own static
		// block changes the same values. They are set once, when this class is initialized, which
		// happens before any of its constructors can run.
		databaseName = DB_NAME;
		// Every table name below is built from this number, so raising it to 42 makes createTables
		// produce category_42, tip_42 and so on instead of the _41 names.
		version = 41;
		cacheSize = 20;
	}

	/**
	 * dummy is not read here; it only travels to the base constructor.
	 */
	public PeriodDatabase(String dummy) {
		super(dummy);
	}

	/**
	 * Forwards both arguments; what the flag changes is decided entirely in the base class.
	 */
	public PeriodDatabase(String dummy, boolean databaseExceptionFlag) {
		super(dummy, databaseExceptionFlag);
	}

	@Override
	protected final void createTables(final SQLiteDatabase db) {
		// All CREATE statements and the indexes share one transaction: if any execSQL throws,
		// setTransactionSuccessful is never reached and endTransaction rolls back every table made
		// so far, so the file never holds only part of the schema.
		try {
			db.beginTransaction();
			// Each statement is built by concatenation; the last column line carries no trailing
			// comma because the closing parenthesis follows it directly.
			String sql = "create table category_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			// Integer columns use the text default '0'; SQLite's integer affinity stores it as the
			// number 0.
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			// SQLite does not enforce the length in varchar(n); the column gets text affinity, and
			// longer strings are stored whole.
			sql += "title varchar(100) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "keysn varchar(100) not null default ''";

			sql += ")";

			db.execSQL(sql);

			sql = "create table test_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "category integer not null default '0', ";
			sql += "categorystr varchar(100) not null default '', ";
			sql += "title varchar(100) not null default '', ";
			sql += "status integer not null default '0', ";
			// No space follows this comma; SQL needs none before the next column name.
			sql += "displayorder integer not null default '0',";
			sql += "keyword varchar(1000) not null default '' ";

			sql += ")";

			db.execSQL(sql);

			sql = "create table result_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "title varchar(100) not null default '', ";
			sql += "content varchar(4000) not null default '', ";
			sql += "keyword_add varchar(1000) not null default '', ";
			sql += "keyword_remove varchar(1000) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "pattern varchar(4000) not null default '', ";
			sql += "isdefault integer not null default '0'";

			sql += ")";

			db.execSQL(sql);

			sql = "create table question_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "title varchar(100) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "right integer not null default '0', ";
			sql += "test_category_id integer not null default '0'";

			sql += ")";

			db.execSQL(sql);

			sql = "create table option_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "title varchar(100) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "tips varchar(1000) not null default ''";

			sql += ")";

			db.execSQL(sql);

			sql = "create table useranswer_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "resultid integer not null default '0', ";
			sql += "testid integer not null default '0', ";
			sql += "ids varchar(4000) not null default '', ";
			sql += "dateline integer not null default '0', ";
			sql += "updatetime integer not null default '0'";

			sql += ")";

			db.execSQL(sql);

			// 健康百科类别
			sql = "create table tipcategory_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "title varchar(100) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "keyword varchar(1000) not null default ''";

			sql += ")";

			db.execSQL(sql);

			// 健康百科
			sql = "create table tip_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "category integer not null default '0', ";
			sql += "categorystr varchar(100) not null default '', ";
			sql += "title varchar(100) not null default '', ";
			sql += "keyword varchar(1000) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "content varchar(2000) not null default '', ";
			sql += "link varchar(1000) not null default '', ";
			sql += "topicid integer not null default '0', ";
			sql += "label varchar(100) not null default '', ";
			sql += "pkg varchar(100) not null default ''";

			sql += ")";

			db.execSQL(sql);

			// 通知
			sql = "create table notification_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "content varchar(2000) not null default '', ";
			sql += "type integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "isread integer not null default '0'";

			sql += ")";

			db.execSQL(sql);

			// 系统消息
			sql = "create table systemmsg_" + version + " (";
			sql += "id integer primary key not null default '0', ";
			sql += "parentid integer not null default '0', ";
			sql += "dateline integer not null default '0', ";
			sql += "title varchar(100) not null default '', ";
			sql += "status integer not null default '0', ";
			sql += "displayorder integer not null default '0', ";
			sql += "content varchar(2000) not null default '', ";
			sql += "type integer not null default '0', ";
			sql += "isread integer not null default '0'";

			sql += ")";

			db.execSQL(sql);

			// settings
			sql = "create table settings_" + version + " (";
			// The setting name is the primary key, so each name holds one row: a second plain
			// insert of the same key fails with a constraint error. The explicit not null matters
			// because SQLite otherwise allows NULL in a non-integer primary key.
			sql += "key varchar(40) not null primary key default '', ";
			sql += "value varchar(4000) not null default ''";

			sql += ")";

			db.execSQL(sql);

			// events(日志报表)
			sql = "create table events_" + version + " (";
			// This table has no id column; rows are identified only by the (dateline, event) pair
			// declared below.
			sql += "event integer not null default '0', ";
			sql += "data varchar(2000) not null default '', ";
			sql += "dateline integer not null default '0', ";
			sql += "updatetime integer not null default '0' ,";
			sql += "mtime integer not null default '0', ";
			// Two rows with the same event and the same dateline collide, for example event 3 at
			// dateline 1000 stored twice; only the pair must be unique.
			sql += "primary key (dateline, event)";

			sql += ")";

			db.execSQL(sql);

			// 构建索引
			db.execSQL("create index if not exists eventIndex0  on events_"
					+ version + " (event,dateline);");
			// The (event, dateline) index serves filters on event combined with ranges on
			// dateline, and the single-column indexes serve lookups on one column. Index names
			// carry no version suffix and are unique per database in SQLite, so 'if not exists'
			// skips creation whenever an index with that name is already present.
			db.execSQL("create index if not exists eventIndex1  on events_"
					+ version + " (event);");
			db.execSQL("create index if not exists eventIndex2  on events_"
					+ version + " (dateline);");
			db.execSQL("create index if not exists eventIndex3  on events_"
					+ version + " (mtime);");
			db.execSQL("create index if not exists eventIndex4  on events_"
					+ version + " (updatetime);");

			// 设置事务成功
			db.setTransactionSuccessful();
		} finally {
			// Runs even when a statement throws, so the transaction begun above is always closed
			// and the exception still reaches the caller.
			db.endTransaction();
		}
	}

	/**
	 * No migration runs here: when the version rises, the new version's tables are created empty
	 * beside the old ones.
	 */
	@Override
	protected final void onUpgrade() {
	}

	@Override
	protected final Context getContext() {
		// Every instance gets its context from DayimaApplication.getAppContext(), wherever the
		// helper was created.
		return DayimaApplication.getAppContext();
	}

}
