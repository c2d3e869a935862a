package com.obnolio.dayima.utils.db;

import android.util.Pair;

import java.util.ArrayList;

/**
 * Where clause (first) with its ? arguments (second).
 */
public class DbQuery extends Pair<String, ArrayList<String>> {

	public DbQuery(String where, ArrayList<String> args) {
		super(where, args);
	}
}
