/*
 * Callback with a single reset method that takes no arguments and returns nothing.
 */
package com.obnolio.dayima.view.tabs;

public interface StatResetCallback {
	public void reset();
}
