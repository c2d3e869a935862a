/*
 * Contract for objects that can report themselves expired, which CallbackRegistry.removeExpired
 * checks.
 */
package com.obnolio.dayima.activity.core;

@SuppressWarnings("javadoc")
public interface Expirable {
	boolean isExpired();
}
