/*
 * State of the blood-colour dialog: the dialog built on the first getDialog call, the chosen level
 * string, and the row and icon views that SymptomDialogCallback.getContentView fills in.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

final class SymptomDialogHolder {
	final Addevent owner;
	CustomDialog dialog;
	View dialogView;
	String selectedLevel;
	Context context;
	RelativeLayout lightRow;
	RelativeLayout mildRow;
	RelativeLayout normalRow;
	RelativeLayout midHeavyRow;
	RelativeLayout heavyRow;
	ImageView lightIcon;
	ImageView mildIcon;
	ImageView normalIcon;
	ImageView midHeavyIcon;
	ImageView heavyIcon;

	public SymptomDialogHolder(Addevent addevent, Context context){
		this.owner = addevent;
		this.dialog = null;
		this.dialogView = null;
		// Starts empty and persists across openings of the reused dialog until a row click or a
		// delete changes it.
		this.selectedLevel = "";
		this.context = context;
	}

	final CustomDialog getDialog(){
		if (this.dialog == null) {
			// A null context falls back to the owner view's context.
			if (this.context == null) {
				this.context = this.owner.getContext();
			}
			this.dialog = new CustomDialog(this.context, 2);
			this.dialog.setTitle(AppUtils.getStringById(R.string.dialog_period_volume));
			this.dialog.setCallbacks(new SymptomDialogCallback(this));
			// Button 2 shows the delete text; its press reaches the callback's onThirdClick.
			this.dialog.getButton(2).setText(
					AppUtils.getStringById(R.string.dialog_delete));
		}
		return this.dialog;
	}
}
