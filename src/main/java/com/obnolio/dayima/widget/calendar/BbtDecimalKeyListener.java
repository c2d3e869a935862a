/*
 * Handles the enter key in the temperature dialog's hundredths field. On release it stores the
 * chosen temperature in the host's backup records, rebuilds the rows and closes the dialog, the
 * same steps as the dialog's first button.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

final class BbtDecimalKeyListener implements View.OnKeyListener {
	final BbtDialogHolder holder;

	BbtDecimalKeyListener (BbtDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onKey (View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			float bbt = holder.getIntegerPicker().getCurrent();
			float fraction = AppUtils.toFloatSafe(holder.getDecimalPicker().getInputView().getText().toString());
			// The typed text counts as hundredths, so whole part 36 with text "45" gives 36 + 0.45
			// = 36.45.
			bbt += fraction / 100.0f;

			if (bbt > 0.0F) {
				holder.host.recordsBackup.put(EventType.PERIOD_BBT.getId(), AppUtils.stringOrNull(bbt));
				holder.host.rebuildRows();
			}
			holder.dialog.dismiss();
		}
		// Returning false lets the key event go on to other handlers even after the value is
		// committed.
		return false;
	}
}
