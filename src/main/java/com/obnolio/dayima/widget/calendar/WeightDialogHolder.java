/*
 * Builds the weight dialog and its content view for one Addevent host on first use, then reuses
 * them, using the host's context when none is given. getDialog creates the dialog with
 * WeightDialogCallback, whose getContentView calls getView. getView inflates the layout, fills
 * both picker fields, sets their ranges and attaches enter-key listeners. The pickers are looked
 * up by the same ids as in the temperature layout.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.picker.NumberPicker;

/** 弹出对话框，选择体重 */
final class WeightDialogHolder {
	final Addevent host;
	CustomDialog dialog;
	View view;
	Context context;

	public WeightDialogHolder (Addevent host, Context context) {
		this.host = host;
		this.dialog = null;
		this.view = null;
		this.context = context;
	}

	public CustomDialog getDialog () {
		if (dialog == null) {
			if (context == null) {
				context = host.getContext();
			}
			dialog = new CustomDialog(context, 2);

			dialog.setTitle(AppUtils.getStringById(R.string.dialog_title_7));
			dialog.setCallbacks(new WeightDialogCallback(this));

			dialog.getButton(2).setText(AppUtils.getStringById(R.string.btn_clear));
		}
		return dialog;
	}

	NumberPicker integerPicker;
	NumberPicker decimalPicker;

	View getView () {
		if (view == null) {
			// view is set before the picker getters run, so their calls back into getView return
			// it instead of inflating it again.
			view = Base.inflate(R.layout.dialog_addevent_weight);

			integerPicker = getIntegerPicker();
			decimalPicker = getDecimalPicker();

			SymptomHelper.getMinWeight();
			SymptomHelper.getMaxHeight();
			// Whole values run from 20 to 150, and tenths from 0 to 9.
			integerPicker.setRange(20, 150);
			decimalPicker.setRange(0, 9);

			getIntegerPicker().getInputView().setOnKeyListener(new WeightIntegerKeyListener(this));
			getDecimalPicker().getInputView().setOnKeyListener(new WeightDecimalKeyListener(this));
		}
		return view;
	}

	public NumberPicker getIntegerPicker () {
		if (integerPicker == null) {
			integerPicker = (NumberPicker) getView().findViewById(R.id.bbt_integer_picker);
		}
		return integerPicker;
	}

	public NumberPicker getDecimalPicker () {
		if (decimalPicker == null) {
			decimalPicker = (NumberPicker) getView().findViewById(R.id.bbt_decimal_picker);
		}
		return decimalPicker;
	}
}
