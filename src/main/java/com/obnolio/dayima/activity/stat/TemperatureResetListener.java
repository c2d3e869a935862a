/*
 * Restores the temperature chart's default zoom on click and makes its chart container visible
 * again.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class TemperatureResetListener implements View.OnClickListener {
	final StatTemperature temperature;

	TemperatureResetListener(StatTemperature temperature) {
		this.temperature = temperature;
	}

	@Override
	public final void onClick(View v) {
		temperature.zoomReset();
		temperature.getChartController().show();
	}
}
