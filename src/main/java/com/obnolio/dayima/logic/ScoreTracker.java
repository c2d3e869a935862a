/*
 * The counts live in a static map for the life of the process only. Every change, copy and restore
 * synchronizes on the class, and snapshot hands out a copy.
 */
package com.obnolio.dayima.logic;

import java.util.HashMap;

/**
 * Running quiz scores of this process by key ("score_knowledge", "score_habit").
 */
public final class ScoreTracker {
	private static HashMap<String, Integer> scores = new HashMap<String, Integer>();

	public static synchronized HashMap<String, Integer> snapshot() {
		return new HashMap<String, Integer>(scores);
	}

	public static void record(String key) {
		record(key, 1);
	}

	public static synchronized void record(String key, int delta) {
		Integer old = scores.get(key);
		// A missing key starts at 0: record("score_habit", 3) on an empty map stores 3, and a
		// later record("score_habit") makes it 4.
		scores.put(key, (old == null ? 0 : old) + delta);
	}

	public static synchronized void restore(HashMap<String, Integer> snapshot) {
		// Replaces all counts with a copy, so later changes to the passed map don't reach the
		// scores.
		scores = new HashMap<String, Integer>(snapshot);
	}
}
