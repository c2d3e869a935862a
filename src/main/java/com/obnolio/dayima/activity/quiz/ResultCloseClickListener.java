package com.obnolio.dayima.activity.quiz;

import android.view.View;

/**
 * Closes the result and with it the quiz (result code 0).
 */
final class ResultCloseClickListener implements View.OnClickListener {
	final QuizResult activity;

	ResultCloseClickListener(QuizResult activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultCode = 0;
		activity.finish();
	}
}
