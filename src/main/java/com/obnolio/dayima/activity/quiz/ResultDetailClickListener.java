package com.obnolio.dayima.activity.quiz;

import android.view.View;

/**
 * Back to the questions with the right answers shown (result code 1).
 */
final class ResultDetailClickListener implements View.OnClickListener {
	final QuizResult activity;

	ResultDetailClickListener(QuizResult activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultCode = 1;
		activity.finish();
	}
}
