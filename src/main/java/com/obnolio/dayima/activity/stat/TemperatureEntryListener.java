/*
 * Opens the temperature picker when no reference temperature is stored, and the options dialog
 * when the stored value parses as a float.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

import com.obnolio.dayima.utils.prefs.Prefs;

final class TemperatureEntryListener implements View.OnClickListener {
	final StatTemperature temperature;

	TemperatureEntryListener(StatTemperature temperature) {
		this.temperature = temperature;
	}

	@Override
	public final void onClick(View v) {
		String temp = Prefs.getString("key_cache_per_temperature");
		try {
			if (temp == null || "".equals(temp)) {
				temperature.showTemperaturePicker();
			} else {
				// The parse only validates. A stored value that is not a number throws here, is
				// logged, and no dialog opens.
				Float.parseFloat(temp);
				temperature.showOptionsDialog();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
