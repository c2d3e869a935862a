/*
 * Single-method listener whose refresh takes no arguments and returns nothing.
 */
package com.obnolio.dayima.view.tabs;

public interface ViewRefreshListener {
	public void refresh();
}
