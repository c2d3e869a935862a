/*
 * Watches touches on a view and, on each finger move or lift, asks the quiz activity to recheck
 * the tip's visibility for the content view.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class TipTouchListener implements View.OnTouchListener {
	final QuizQuestionList activity;
	final View content;
	final TextView tip;

	TipTouchListener(QuizQuestionList activity, View content, TextView tip) {
		this.activity = activity;
		this.content = content;
		this.tip = tip;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
			activity.checkTipVisible(content, tip);
		}
		// Returning false leaves every touch to the view's own handling, such as scrolling, so
		// this listener only observes.
		return false;
	}
}
