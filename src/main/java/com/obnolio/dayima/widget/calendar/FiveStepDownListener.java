/*
 * Click handler that moves a minute field between 0 and 5. A 5 becomes 0 and a 0 becomes 5; 1 to 4
 * become 0, and anything above 5 becomes 5, so 7 gives 5. Empty or non-numeric text counts as 0.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.EditText;

import com.obnolio.dayima.util.AppUtils;

/** 事件选择挂钟时表变化，5分钟下调 */
final class FiveStepDownListener implements View.OnClickListener {
	final SleepTimeDialogHolder widget;

	FiveStepDownListener (SleepTimeDialogHolder widget, EditText input) {
		this.widget = widget;
		this.input = input;
	}

	private final EditText input;

	@Override
	public void onClick (View v) {
		int old = AppUtils.parseIntOrDefault(input.getText().toString(), 0);
		if (old == 5) {
			// 5->0
			input.setText("0");
		} else if (old == 0) {
			input.setText("5");
		} else if (old < 5) {
			input.setText("0");
		} else {
			input.setText("5");
		}
	}
}
