package com.obnolio.dayima.model.generic;

import android.util.Pair;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads rows of T's table one page at a time and turns each row into a T.
 */
public abstract class ItemQueryCreator<T extends Item> extends GenericItemCreator<T> {

	public final static int PER_PAGE_COUNT=20;
	
	@SuppressWarnings("unchecked")
	private ArrayList<T> loadItems(String where, String[] selectionArgs,String order, int start_index) {
	 PeriodDatabase s =null;
	 ArrayList<HashMap<String, String>> rs = null;
	 ArrayList<T> result= new ArrayList<T>();
	 // A missing condition becomes an always-true clause, so the query still has a WHERE part.
	 if (where == null || where.length()==0) {
			where = " 1=1 ";
		}
	 // Past the check above, where is never null, so the argument list is always created.
	 Pair<String, ArrayList<String>> where_args = new Pair<String, ArrayList<String>>(where, where != null ? new ArrayList<String>() : null);
		if(where!=null && selectionArgs!=null)
		for (int i = 0; i < selectionArgs.length; i++) {
			where_args.second.add(selectionArgs[i]);
		}
	
	 // Any query error leaves rs null and yields an empty list. The database is closed in every
	 // case.
	 try {
		 s = new PeriodDatabase(getTableName());
		 rs = s.query(where_args, order, start_index, PER_PAGE_COUNT);
		 
	} catch (Exception e) {
		e.printStackTrace();
	}finally{
		if(s!=null)s.close();
	}
	
	 if (rs != null) {
		 int n_size = rs.size();
		
		for (int i = 0; i < n_size; i++) {
			// Each row map goes to create, so T needs a public constructor taking exactly HashMap.
			// Rows that fail are dropped.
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
		// Pages are 1-based: page 3 starts at offset 40 with 20 rows per page.
		int startformPosition = (page - 1) * PER_PAGE_COUNT;
		ArrayList<T> res = loadItems(where, selectionArgs,order, startformPosition);
		return res;
		
	}
}
