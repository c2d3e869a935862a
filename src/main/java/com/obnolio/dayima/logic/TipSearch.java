/*
 * Static lookups in the local tip table. The keyword and title searches each build an OR of LIKE
 * clauses, open a PeriodDatabase on the tip table and close it in finally, then turn the rows into
 * tips or ids. findTipIdsByKeywords merges the two id lists. In searchTips and both id searches, a
 * query failure is printed and yields an empty result instead of an exception.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.model.tips.Tip;
import com.obnolio.dayima.model.tips.TipCategory;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.NoteItem;
import com.obnolio.dayima.view.PeriodItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TipSearch {
	
	public static ArrayList<String> cachedKeywords = null;
	
	public static Tip getTip(final int tipId){
		return new Tip().getTip(tipId);
	}
	
	public static ArrayList<NoteItem> getTipsByCategory(int category, int limit) {
		// Returns tips in the given category, newest id first, at most limit of them. They are
		// copied into a list typed as NoteItem.
		ArrayList<Tip> page = new TipListModel().queryPage("category = ? ", new String[]{category+""}, limit, " id desc ");
		
		ArrayList<NoteItem> list = new ArrayList<NoteItem>();
		list.addAll(page);
		return list;
	}
	
	public static ArrayList<Integer> findTipIdsByKeywords(List<String> keywords){
		// Duplicate keywords are removed only for the keyword search; the title search gets the
		// list as passed.
		HashSet<String> hashSet = new HashSet<String>();
		hashSet.addAll(keywords);
		ArrayList<Integer> keywordIds = findIdsByKeyword(hashSet);
		ArrayList<Integer> titleIds = findIdsByTitle(keywords);
		// Keyword matches come first in their query order, then title matches not already present.
		// For example, keyword ids [5, 3] and title ids [3, 8] give [5, 3, 8].
		ArrayList<Integer> ids = new ArrayList<Integer>();
		ids.addAll(keywordIds);
		for(int titleId:titleIds){
			if(!ids.contains(titleId)){
				ids.add(titleId);
			}
		}
		return ids;
	}
	
	public static ArrayList<Tip> getTipsFromKeywords(Set<String> keywords) {
	    return Tip.getTipsFormKeyWords(keywords);
	}
	
	public static List<Tip> searchTips(String keyword) {
		PeriodDatabase db = null;
		QueryResult rows = null;
		List<Tip> ret = new ArrayList<Tip>();
		try {
			// A null or empty keyword skips the query and returns an empty list.
			if (null != keyword && 0 < keyword.length()) {
				db = new PeriodDatabase(new Tip().getTableName());
				ArrayList<String> whereArgs = new ArrayList<String>();
				whereArgs.add("%" + keyword + "%");
				// The keyword column is wrapped in commas and matched against %keyword%, so the
				// search text can match inside any part of the stored list.
				DbQuery query = new DbQuery(" ',' || keyword || ',' like ?", whereArgs);
				QueryResult qr = new QueryResult(db.query(query));
				rows = qr;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(db!=null){
				db.close();
			}
		}
		if (null != rows) {
			for (DbRow row : rows) {
				ret.add(new Tip(row));
			}
		}
		return ret;
	}
	
	public static PeriodItem getTipCategory(final int id) {
    	return new TipCategory().getTipCategory(id);
    }
	
	private static ArrayList<Integer> findIdsByTitle(List<String> keywords){
		PeriodDatabase db = null;
		QueryResult qr = null;
		ArrayList<Integer> list = new ArrayList<Integer>();
		String sql = new String();
		java.util.ArrayList<String> tempWhereArgs = new ArrayList<String>();
		java.util.ArrayList<String> temp = new ArrayList<String>();
		// Each keyword adds one clause and one %keyword% argument in the same loop, so clauses and
		// arguments stay in step. Two keywords give "(title like ?) or (title like ?)".
		for (String k : keywords) {
			temp.add("(title like ?)");
			tempWhereArgs.add(AppUtils.concatAround(k, "%", "%"));
		}
		sql = AppUtils.joinArray(temp.toArray(), " or ");
		
		DbQuery query = new DbQuery(sql, tempWhereArgs);
		try {
				db=new PeriodDatabase(new Tip().getTableName());
				qr = new QueryResult(db.query(query));
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.close();
			}
		}
		
		if (null != qr) {
			for (DbRow row : qr) {
				// Only the id column of each matching row is read.
				list.add(Integer.valueOf(row.getInt("id")));
			}
		}
		return list;
	}
	
	public static ArrayList<Integer> findIdsByKeyword(final Set<String> keywords) {
		PeriodDatabase db = null;
		QueryResult qr = null;
		ArrayList<Integer> list = new ArrayList<Integer>();
		String sql = new String();
		java.util.ArrayList<String> tempWhereArgs = new ArrayList<String>();
		java.util.ArrayList<String> temp = new ArrayList<String>();
		// Same scheme as the title search, but on the keyword column. The set's iteration order
		// decides the argument order, which still matches the clause order.
		for (String k : keywords) {
			temp.add("(keyword like ?)");
			tempWhereArgs.add(AppUtils.concatAround(k, "%", "%"));
		}
		sql = AppUtils.joinArray(temp.toArray(), " or ");
		
		DbQuery query = new DbQuery(sql, tempWhereArgs);
		try {
				db=new PeriodDatabase(new Tip().getTableName());
				qr=new QueryResult(db.query(query));
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.close();
			}
		}
		
		if (null != qr) {
			for (DbRow row : qr) {
				list.add(Integer.valueOf(row.getInt("id")));
			}
		}
		return list;
	}
	
	public static List<Tip> getRowsByKeywords(Set<String> keywords) {
		List<Tip> ret = new ArrayList<Tip>();
		// Rows come from Tip, combining the given keywords with User.getKeywords(). A null result
		// gives an empty list.
		QueryResult query = Tip.getRowsFromKeyWordsAndKeyWords(keywords, User.getKeywords());
		if (null != query) {
			for (DbRow row : query) {
				ret.add(new Tip(row));
			}
		}
		return ret;
	}
}
