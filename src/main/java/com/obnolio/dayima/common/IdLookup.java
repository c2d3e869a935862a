package com.obnolio.dayima.common;

public final class IdLookup {

	/**
	 * The constant of the enum type whose id is the given one, or null.
	 */
	public static <E extends Enum<E> & Identifiable> E find(Class<E> type, int id) {
		for (E value : type.getEnumConstants()) {
			if (value.getId() == id) {
				return value;
			}
		}
		return null;
	}
}
