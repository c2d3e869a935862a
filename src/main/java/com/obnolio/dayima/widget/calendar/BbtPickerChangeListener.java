/*
 * Registered on the temperature dialog's hundredths picker; it receives each new value and takes
 * no action on it.
 */
package com.obnolio.dayima.widget.calendar;

import com.obnolio.dayima.utils.picker.OnChangedListener;

final class BbtPickerChangeListener implements OnChangedListener {
	final BbtDialogHolder holder;

	BbtPickerChangeListener (BbtDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onChanged (int value) {
	}
}
