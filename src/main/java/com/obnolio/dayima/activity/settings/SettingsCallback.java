/*
 * Single-method callback; implementers receive onDone with no arguments.
 */
package com.obnolio.dayima.activity.settings;

public interface SettingsCallback {
	void onDone();
}
