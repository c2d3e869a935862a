/*
 * Button callbacks for the weight dialog. The first button stores the whole picker value plus the
 * decimal picker value as tenths, so 62 and 4 give 62.4, under the weight event id. The third
 * stores an empty string to clear it. Both rebuild the host's rows and dismiss the dialog.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class WeightDialogCallback implements DialogCallbacks {
	final WeightDialogHolder holder;

	WeightDialogCallback (WeightDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onFirstClick () {
		float weight = holder.integerPicker.getCurrent();
		float fraction = holder.decimalPicker.getCurrent();
		weight += fraction / 10.0f;

		if (weight > 0.0F) {
			holder.host.recordsBackup.put(EventType.PERIOD_WEIGHT.getId(), AppUtils.stringOrNull(weight));
			holder.host.rebuildRows();
		}
		holder.getDialog().dismiss();
	}

	@Override
	public void onSecondClick () {
	}

	@Override
	public void onThirdClick () {
		holder.host.recordsBackup.put(EventType.PERIOD_WEIGHT.getId(), "");
		holder.host.rebuildRows();
		holder.getDialog().dismiss();
	}

	@Override
	public View getContentView () {
		return holder.getView();
	}
}
