package com.obnolio.dayima.common;

/**
 * Has a numeric id that IdLookup finds it by.
 */
public interface Identifiable {
	int getId();
}
