/*
 * Handles the options dialog shown when a reference temperature is stored. The first button
 * switches to the temperature picker, and the third erases the stored value.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;
import com.obnolio.dayima.utils.prefs.Prefs;

final class TemperatureDialogListener implements DialogCallbacks {
	final StatTemperature temperature;

	TemperatureDialogListener(StatTemperature temperature) {
		this.temperature = temperature;
	}

	@Override
	public final void onFirstClick() {
		// Both handlers act only while the dialog is showing, so a late or repeated click does
		// nothing.
		if (temperature.optionsDialog != null && temperature.optionsDialog.isShowing()) {
			temperature.optionsDialog.dismiss();
			temperature.showTemperaturePicker();
		}
	}

	@Override
	public final void onSecondClick() {
	}

	@Override
	public final void onThirdClick() {
		if (temperature.optionsDialog != null && temperature.optionsDialog.isShowing()) {
			temperature.optionsDialog.dismiss();
			Prefs.remove("key_cache_per_temperature");
			// The key is removed before the chart reloads and before the confirmation message is
			// shown.
			temperature.loadChartData();
			AppUtils.printObject(AppUtils.getStringById(R.string.temp_history_sp_reset_temp));
		}
	}

	@Override
	public final View getContentView() {
		return null;
	}
}
