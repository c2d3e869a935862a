/*
 * On release of enter in the whole-degree field, moves focus to the hundredths field and consumes
 * the event, so enter steps from one field to the next.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

final class BbtIntegerKeyListener implements View.OnKeyListener {
	final BbtDialogHolder holder;

	BbtIntegerKeyListener (BbtDialogHolder holder) {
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
