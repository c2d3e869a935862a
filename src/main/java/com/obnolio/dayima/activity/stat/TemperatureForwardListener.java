/*
 * Zooms the temperature chart in one step on click, then makes its chart container visible again.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class TemperatureForwardListener implements View.OnClickListener {
	final StatTemperature temperature;

	TemperatureForwardListener(StatTemperature temperature) {
		this.temperature = temperature;
	}

	@Override
	public final void onClick(View v) {
		temperature.zoomIn();
		temperature.getChartController().show();
	}
}
