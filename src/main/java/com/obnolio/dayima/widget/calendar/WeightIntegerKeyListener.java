/*
 * On release of enter in the weight dialog's whole-number field, moves focus to the tenths field
 * and returns true, consuming the event so it goes no further.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

final class WeightIntegerKeyListener implements View.OnKeyListener {
	final WeightDialogHolder holder;

	WeightIntegerKeyListener (WeightDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onKey (View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			holder.getDecimalPicker().getInputView().requestFocus();
			return true;
		}
		return false;
	}
}
