/*
 * Closes the temperature screen when the bound view is clicked.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class TemperatureCloseListener implements View.OnClickListener {
	final StatTemperature temperature;

	TemperatureCloseListener(StatTemperature temperature) {
		this.temperature = temperature;
	}

	@Override
	public final void onClick(View v) {
		temperature.finish();
	}
}
