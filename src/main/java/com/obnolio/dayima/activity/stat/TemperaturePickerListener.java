/*
 * Saves the temperature chosen in a two-picker dialog as a string preference, reloads the chart
 * and closes the dialog. The third button closes the dialog without saving.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;
import com.obnolio.dayima.utils.picker.NumberPicker;
import com.obnolio.dayima.utils.prefs.Prefs;

final class TemperaturePickerListener implements DialogCallbacks {
	final StatTemperature diagram;
	private final View view;
	/**
	 * Supplies the part after the point, padded to two digits.
	 */
	private final NumberPicker tensPicker;
	/**
	 * Supplies the part before the point.
	 */
	private final NumberPicker decimalPicker;

	TemperaturePickerListener(StatTemperature diagram, View view,
	                          NumberPicker tensPicker, NumberPicker decimalPicker) {
		this.diagram = diagram;
		this.view = view;
		this.tensPicker = tensPicker;
		this.decimalPicker = decimalPicker;
	}

	@Override
	public final void onFirstClick() {
		/*
		 * 小数部分补齐两位
		 */
		int value = tensPicker.getCurrent();
		String temperatureD = value + "";
		// Only values from 0 to 9 are padded, so 5 becomes 05 while 45 stays 45.
		if (value >= 0 && value <= 9) {
			temperatureD = "0" + value;
		}
		// For example, 36 from decimalPicker and 5 from tensPicker give 36.05.
		String temperature = decimalPicker.getCurrent() + "." + temperatureD;
		try {
			// The parse is a format check. If it throws, nothing is stored and the dialog stays
			// open behind the error message.
			Float.parseFloat(temperature);
			Prefs.put("key_cache_per_temperature", temperature);
			diagram.loadChartData();
			AppUtils.printObject(AppUtils.getStringById(R.string.temp_history_sp_set_temp));
			if (diagram.temperaturePickerDialog != null
					&& diagram.temperaturePickerDialog.isShowing()) {
				diagram.temperaturePickerDialog.dismiss();
			}
		} catch (NumberFormatException e) {
			AppUtils.printObject(AppUtils.getStringById(R.string.temp_history_sp_set_temp_wrong));
			e.printStackTrace();
		}
	}

	@Override
	public final void onSecondClick() {
	}

	@Override
	public final void onThirdClick() {
		if (diagram.temperaturePickerDialog != null
				&& diagram.temperaturePickerDialog.isShowing()) {
			diagram.temperaturePickerDialog.dismiss();
		}
	}

	@Override
	public final View getContentView() {
		// Returns the picker layout given to the constructor.
		return this.view;
	}
}
