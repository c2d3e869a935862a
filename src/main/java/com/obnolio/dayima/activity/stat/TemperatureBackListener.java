/*
 * Zooms the temperature chart out one step on click, then makes its chart container visible again.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class TemperatureBackListener implements View.OnClickListener {
	final StatTemperature temperature;

	TemperatureBackListener(StatTemperature temperature) {
		this.temperature = temperature;
	}

	@Override
	public final void onClick(View v) {
		temperature.zoomOut();
		temperature.getChartController().show();
	}
}
