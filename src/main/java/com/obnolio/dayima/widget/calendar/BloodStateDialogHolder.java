/*
 * Holds the period-state dialog and its four checkboxes, whose checked state
 * BloodStateClickListener sets. The dialog is built on the first getDialog call, and the same
 * instance is returned afterwards.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

final class BloodStateDialogHolder {
	CustomDialog dialog;
	View dialogView;
	CheckBox normalBox;
	CheckBox odorBox;
	CheckBox residueBox;
	CheckBox clotBox;
	final Addevent owner;
	Context context;

	public BloodStateDialogHolder(Addevent addevent, Context context) {
		this.owner = addevent;
		this.dialog = null;
		this.dialogView = null;
		this.context = context;
	}

	final CustomDialog getDialog() {
		if (this.dialog == null) {
			// A holder built with a null context falls back to the owner view's context.
			if (this.context == null) {
				this.context = this.owner.getContext();
			}
			this.dialog = new CustomDialog(this.context, 2);
			this.dialog.setTitle(AppUtils
					.getStringById(R.string.dialog_period_status));
			// PeriodSymptomHandler receives this holder, which gives it the checkboxes and the
			// owner.
			this.dialog
					.setCallbacks(new PeriodSymptomHandler(this));
			// Button 2 of the dialog is relabelled with the delete text.
			this.dialog.getButton(2).setText(
					AppUtils.getStringById(R.string.dialog_delete));
		}
		return this.dialog;
	}
}
