/*
 * Holds the symptom dialog's parts, built on first use, and the pending edits for one Addevent
 * host. Item clicks fill addedSymptoms and removedSymptoms, and the dialog's first button reads
 * them to update the saved record.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;

/** 弹出对话框，选择症状 */
final class SymptomDialogHolder2 {
	final Addevent host;
	CustomDialog dialog;
	View view;
	ListView symptomList;
	HashMap<String, String> symptomRecords;

	Context context;

	public SymptomDialogHolder2 (Addevent host, Context context) {
		this.host = host;
		this.dialog = null;
		this.view = null;
		addedSymptoms = new ArrayList<String>();
		removedSymptoms = new ArrayList<String>();
		this.context = context;
	}

	ArrayList<String> addedSymptoms;
	ArrayList<String> removedSymptoms;

	public CustomDialog getDialog () {
		if (dialog == null) {
			// When no context was given, the host's own context is used the first time the dialog
			// is built.
			if (context == null) {
				context = host.getContext();
			}
			dialog = new CustomDialog(context, 2);

			dialog.setTitle(AppUtils.getStringById(R.string.dialog_title_1));
			dialog.setCallbacks(new SymptomDialogCallback2(this));

			dialog.getButton(2).setText(AppUtils.getStringById(R.string.btn_clear));
		}
		return dialog;
	}
}
