/*
 * Loads items of type T from the table named for T and also builds them from JSON. Every database
 * path runs through loadItems, which queries a window of rows, closes the database and turns each
 * row map into an item through create. The JSON path hands each JSONObject to create instead. T
 * therefore needs public constructors taking a HashMap and a JSONObject, and rows or objects whose
 * construction fails are skipped.
 */
package com.obnolio.dayima.model.generic;

import android.util.Pair;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ItemQueryCreator<T extends Item> extends GenericItemCreator<T> {

	public final static int PER_PAGE_COUNT=20;
	
	@SuppressWarnings("unchecked")
	private ArrayList<T> loadItems(String where, String[] selectionArgs,String order, int start_index, int count) {
	 PeriodDatabase s =null;
	 ArrayList<HashMap<String, String>> rs = null;
	 ArrayList<T> result= new ArrayList<T>();
	 // An empty filter becomes a condition that is true for every row, so the query always has a
	 // where clause.
	 if (where == null || where.length()==0) {
			where = " 1=1 ";
		}
	 Pair<String, ArrayList<String>> where_args = new Pair<String, ArrayList<String>>(where, where != null ? new ArrayList<String>() : null);
		if(where!=null && selectionArgs!=null)
		for (int i = 0; i < selectionArgs.length; i++) {
			where_args.second.add(selectionArgs[i]);
		}
	
	 try {
		 s = new PeriodDatabase(getTableName());
		 // An error here is printed and leaves rs null, which gives an empty list.
		 rs = s.query(where_args, order, start_index, count);
		 
	} catch (Exception e) {
		e.printStackTrace();
	}finally{
		// Closed in finally so the database is released even when the query throws.
		if(s!=null)s.close();
	}
	
	 if (rs != null) {
		 int n_size = rs.size();
		
		for (int i = 0; i < n_size; i++) {
			T item = create(rs.get(i));
			if(item!=null)
				result.add(item);
		}
	}
	return result;
}
	public final ArrayList<T> queryPage(String where, String[] selectionArgs, int page,String order)
	{
	
		DbQuery query = new DbQuery(where,new ArrayList<String>());
		query.second.addAll(AppUtils.arrayToList(selectionArgs));
		// Pages start at 1: page 3 starts at row (3 - 1) * 20 = 40 and reads 20 rows.
		int startformPosition = (page - 1) * PER_PAGE_COUNT;
		return loadItems(where, selectionArgs,order, startformPosition, PER_PAGE_COUNT);
		
	}

	public final ArrayList<T> fromDatabase(String where, String[] selectionArgs, int limit) {
		return fromDatabase(where, selectionArgs, null, limit);
	}

	/**
	 * A limit of -1 loads every matching row.
	 */
	public final ArrayList<T> fromDatabase(String where, String[] selectionArgs, String order, int limit) {
		return loadItems(where, selectionArgs, order, 0, limit);
	}

	/**
	 * Rows whose column (null: "id") is one of ids, also matching where when given.
	 */
	public final ArrayList<T> fromDatabase(ArrayList<Integer> ids, String where, String order, String column, int limit) {
		String[] marks = new String[ids.size()];
		String[] args = new String[ids.size()];
		for (int i = 0; i < marks.length; i++) {
			// One placeholder per id keeps the values as bound arguments: ids [4, 9] give "id in
			// (?,?)" with args "4" and "9".
			marks[i] = "?";
			args[i] = String.valueOf(ids.get(i));
		}
		String condition = AppUtils.concatAll(column == null ? "id" : column, " in (", AppUtils.joinArray(marks, ","), ")");
		if (where != null && where.length() > 0) {
			// The extra filter is wrapped in parentheses so an "or" inside it stays under the
			// "and".
			condition = AppUtils.concatAll(condition, " and (", where, ")");
		}
		return loadItems(condition, args, order, 0, limit);
	}

	public final ArrayList<T> fromJson(JSONObject json, String key) {
		return fromJson(json, key, null);
	}

	/**
	 * Items from the array, or the object's values, under key; each is linked to parent if given.
	 */
	@SuppressWarnings("unchecked")
	public final ArrayList<T> fromJson(JSONObject json, String key, Item parent) {
		ArrayList<T> result = new ArrayList<T>();
		ArrayList<JSONObject> objects = new ArrayList<JSONObject>();
		try {
			// A missing key or a non-object element throws JSONException, which is printed;
			// objects collected before the error are still turned into items.
			Object base = json.get(key);
			if (base instanceof JSONArray) {
				JSONArray array = (JSONArray) base;
				for (int i = 0; i < array.length(); i++) {
					objects.add(array.getJSONObject(i));
				}
			} else if (base instanceof JSONObject) {
				JSONObject object = (JSONObject) base;
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					objects.add(object.getJSONObject(keys.next()));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (JSONObject object : objects) {
			T item = create(object);
			if (item != null) {
				if (parent != null) {
					// Both the object link and its id are taken from the same parent.
					item.parent = parent;
					item.parentId = parent.getId();
				}
				result.add(item);
			}
		}
		return result;
	}
}
