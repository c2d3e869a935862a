package com.obnolio.dayima.utils.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of a query, in query order.
 */
public class QueryResult extends ArrayList<DbRow> {

	public QueryResult(List<HashMap<String, String>> rows) {
		if (rows != null) {
			for (HashMap<String, String> row : rows) {
				add(new DbRow(row));
			}
		}
	}
}
