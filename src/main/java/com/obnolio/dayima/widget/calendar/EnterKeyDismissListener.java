package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyDismissListener implements View.OnKeyListener {
	final SleepTimeDialogHolder widget;

	EnterKeyDismissListener (SleepTimeDialogHolder widget) {
		this.widget = widget;
	}

	/**
	 * 66 is KEYCODE_ENTER and 1 is ACTION_UP, so this fires once per press, on release.
	 */
	@Override
	public boolean onKey (View v, int keyCode, KeyEvent event) {
		if (keyCode == 66 && event.getAction() == 1) {
			widget.dismissInput();
		}
		// Returns false even after dismissing, so other handlers still see the key.
		return false;
	}
}
