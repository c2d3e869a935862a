/*
 * Holds the state of the condition dialog. It lazily builds one CustomDialog and lets
 * ConditionDialogHandler fill in the view, check boxes and rows, which stay null until
 * getContentView runs.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

final class ConditionPanel {
    final Addevent owner;
    Context context;

    CustomDialog dialog;
    View view;
    CheckBox firstCheckBox;
    CheckBox secondCheckBox;
    long conKey;
    long sexKey;
	RelativeLayout firstLayout;
	RelativeLayout secondLayout;

	public ConditionPanel(Addevent owner, Context context) {
		this.owner = owner;
		this.dialog = null;
		this.view = null;
		this.context = context;
		// Both record keys are looked up once here and used by the handler for every write.
		this.conKey = EventType.PERIOD_CON.getId();
		this.sexKey = EventType.PERIOD_SEX.getId();
	}

    public final CustomDialog getDialog() {

        // The dialog is built on first request and reused afterwards, with ConditionDialogHandler
        // attached as its callbacks.
        if (dialog == null) {
            dialog = new CustomDialog(this.context, 2);
            dialog.setTitle(AppUtils.getStringById(R.string.GY_CONDITION));
            dialog.setCallbacks(new ConditionDialogHandler(this));
            dialog.getButton(2).setText(AppUtils.getStringById(R.string.Button_none));
        }
        return dialog;
    }

}
