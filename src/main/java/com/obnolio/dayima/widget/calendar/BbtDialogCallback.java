/*
 * Button callbacks for the temperature dialog. The first button stores the whole part plus
 * hundredths under the temperature event id, and the third stores an empty string to clear it.
 * Both rebuild the host's rows and dismiss the dialog.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class BbtDialogCallback implements DialogCallbacks {
	final BbtDialogHolder holder;

	BbtDialogCallback (BbtDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onFirstClick () {
		float bbt = holder.getIntegerPicker().getCurrent();
		float fraction = AppUtils.toFloatSafe(holder.getDecimalPicker().getInputView().getText().toString());
		bbt += fraction / 100.0f;

		// A total of zero or less is not stored, but the dialog still closes.
		if (bbt > 0.0F) {
			holder.host.recordsBackup.put(EventType.PERIOD_BBT.getId(), AppUtils.stringOrNull(bbt));
			holder.host.rebuildRows();
		}
		holder.dialog.dismiss();

	}

	@Override
	public void onSecondClick () {
	}

	@Override
	public void onThirdClick () {
		holder.host.recordsBackup.put(EventType.PERIOD_BBT.getId(), "");
		holder.dialog.dismiss();
		holder.host.rebuildRows();
	}

	@Override
	public View getContentView () {
		return holder.getView();
	}
}
