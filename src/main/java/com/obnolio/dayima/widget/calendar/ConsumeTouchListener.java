/*
 * Returns true for every touch event, so the view it is attached to consumes all touches.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final SleepTimeDialogHolder widget;

	ConsumeTouchListener (SleepTimeDialogHolder widget) {
		this.widget = widget;
	}

	@Override
	public boolean onTouch (View v, MotionEvent event) {
		return true;
	}
}
