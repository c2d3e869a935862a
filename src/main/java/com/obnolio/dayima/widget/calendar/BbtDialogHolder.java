/*
 * Builds the temperature dialog and its content view for one Addevent host on first use, then
 * reuses them. getDialog creates the dialog with BbtDialogCallback, whose getContentView calls
 * getView. getView inflates the layout, sets both pickers' ranges and attaches the key and change
 * listeners. Later calls return the same dialog, view and pickers, still holding their last
 * values.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.picker.NumberPicker;

/** 弹出对话框，选择基础体温 */
final class BbtDialogHolder {
	final Addevent host;
	CustomDialog dialog;
	View view;

	BbtDialogHolder (Addevent host) {
		this.host = host;
		this.dialog = null;
		this.view = null;
	}

	public CustomDialog getDialog () {
		if (dialog == null) {
			dialog = new CustomDialog(host.getContext(), 2);

			dialog.setTitle(AppUtils.getStringById(R.string.dialog_title_6));
			dialog.setCallbacks(new BbtDialogCallback(this));

			dialog.getButton(2).setText(AppUtils.getStringById(R.string.btn_clear));
		}
		return dialog;
	}

	public View getView () {
		if (view == null) {
			// view is assigned before the picker getters run, so their calls back into getView
			// return this view instead of inflating it again.
			view = Base.inflate(R.layout.dialog_addevent_bbt);
			NumberPicker integer = getIntegerPicker();
			NumberPicker decimal = getDecimalPicker();
			decimal.setStep(1);
			// Whole degrees run from 34 to 41, and hundredths from 0 to 99 in steps of one.
			integer.setRange(34, 41);
			decimal.setRange(0, 99);

			decimal.setOnChangeListener(new BbtPickerChangeListener(this));

			getIntegerPicker().getInputView().setOnKeyListener(new BbtIntegerKeyListener(this));
			getDecimalPicker().getInputView().setOnKeyListener(new BbtDecimalKeyListener(this));
		}
		return view;
	}

	NumberPicker integerPicker;
	NumberPicker decimalPicker;

	public NumberPicker getIntegerPicker () {
		if (integerPicker == null) {
			integerPicker = (NumberPicker) getView().findViewById(R.id.bbt_integer_picker);
			integerPicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);
		}
		return integerPicker;
	}

	public NumberPicker getDecimalPicker () {
		if (decimalPicker == null) {
			decimalPicker = (NumberPicker) getView().findViewById(R.id.bbt_decimal_picker);
			decimalPicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);
		}
		return decimalPicker;
	}
}
