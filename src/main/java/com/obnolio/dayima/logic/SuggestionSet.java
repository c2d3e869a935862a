/*
 * Holds insertion-ordered, duplicate-free sets of recommended goods and discouraged bads.
 */
package com.obnolio.dayima.logic;

import java.util.LinkedHashSet;

public final class SuggestionSet {

	public LinkedHashSet<String> goods = new LinkedHashSet<String>();
	public LinkedHashSet<String> bads = new LinkedHashSet<String>();
}
