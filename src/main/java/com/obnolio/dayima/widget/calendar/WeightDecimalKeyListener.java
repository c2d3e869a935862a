/*
 * On release of enter in the weight dialog's tenths field, stores the whole part plus tenths under
 * the weight event id, rebuilds the host's rows and closes the dialog, the same steps as the
 * dialog's first button.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;

final class WeightDecimalKeyListener implements View.OnKeyListener {
	final WeightDialogHolder holder;

	WeightDecimalKeyListener (WeightDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onKey (View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			float weight = holder.integerPicker.getCurrent();
			float fraction = holder.decimalPicker.getCurrent();
			// The decimal picker gives tenths, so 62 and 4 give 62.4; a total of zero or less is
			// not stored.
			weight += fraction / 10.0f;

			if (weight > 0.0F) {
				holder.host.recordsBackup.put(EventType.PERIOD_WEIGHT.getId(), AppUtils.stringOrNull(weight));
				holder.host.rebuildRows();
			}
			holder.getDialog().dismiss();
		}
		return false;
	}
}
