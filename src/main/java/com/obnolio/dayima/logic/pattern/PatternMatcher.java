/*
 * Recursive-descent evaluator: matches strips spaces, parseOr handles ||, parseAnd handles the
 * tighter-binding &&, and parseTerm reads a parenthesised group, true, false or an option id, all
 * advancing the shared pos.
 */
package com.obnolio.dayima.logic.pattern;

import java.util.List;

/**
 * Evaluates a quiz result pattern such as "(3||4)&&(true)" against the chosen option ids.
 */
public final class PatternMatcher {
	private final String pattern;
	private final List<Integer> optionIds;
	private int pos = 0;

	private PatternMatcher(String pattern, List<Integer> optionIds) {
		this.pattern = pattern.replace(" ", "");
		this.optionIds = optionIds;
	}

	/**
	 * A null pattern matches nothing; a malformed one throws IllegalArgumentException.
	 */
	public static boolean matches(String pattern, List<Integer> optionIds) {
		if (pattern == null) {
			return false;
		}
		PatternMatcher matcher = new PatternMatcher(pattern, optionIds);
		boolean result = matcher.parseOr();
		// Text left after a whole expression, such as the ")" in "3)", makes the pattern
		// malformed.
		if (matcher.pos != matcher.pattern.length()) {
			throw new IllegalArgumentException(pattern);
		}
		return result;
	}

	private boolean parseOr() {
		boolean result = parseAnd();
		while (pattern.startsWith("||", pos)) {
			pos += 2;
			// |= and &= rather than || and && so the right side is always parsed and pos moves
			// past it even when the result is already decided.
			result |= parseAnd();
		}
		return result;
	}

	private boolean parseAnd() {
		boolean result = parseTerm();
		while (pattern.startsWith("&&", pos)) {
			pos += 2;
			result &= parseTerm();
		}
		return result;
	}

	private boolean parseTerm() {
		if (pattern.startsWith("(", pos)) {
			pos++;
			boolean result = parseOr();
			if (!pattern.startsWith(")", pos)) {
				throw new IllegalArgumentException(pattern);
			}
			pos++;
			return result;
		}
		if (pattern.startsWith("true", pos)) {
			pos += 4;
			return true;
		}
		if (pattern.startsWith("false", pos)) {
			pos += 5;
			return false;
		}
		int start = pos;
		while (pos < pattern.length() && Character.isDigit(pattern.charAt(pos))) {
			pos++;
		}
		if (start == pos) {
			throw new IllegalArgumentException(pattern);
		}
		// A digit run is an option id; e.g. "(3||4)&&(true)" with chosen [4] gives (false or true)
		// and true, so true.
		return optionIds.contains(Integer.valueOf(pattern.substring(start, pos)));
	}
}
