/*
 * Key listener for the sleep-time dialog that closes its input through dismissInput when enter is
 * released.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyDismissListener implements View.OnKeyListener {
	final SleepTimeDialogHolder widget;

	EnterKeyDismissListener (SleepTimeDialogHolder widget) {
		this.widget = widget;
	}

	/**
	 * Fires once per press of the enter key, on release.
	 */
	@Override
	public boolean onKey (View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			widget.dismissInput();
		}
		// Returning false lets the key still reach other handlers.
		return false;
	}
}
