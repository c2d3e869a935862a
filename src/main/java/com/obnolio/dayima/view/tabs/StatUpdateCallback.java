/*
 * Implemented by the stat callbacks, which redraw their value lines when update is called.
 */
package com.obnolio.dayima.view.tabs;

public interface StatUpdateCallback {
	public void update();
}
