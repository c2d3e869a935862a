/*
 * Click handler that moves QuizQuestionList back one question through gotoLastQuestion.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;

final class LastQuestionClick implements View.OnClickListener {
	final QuizQuestionList activity;

	LastQuestionClick(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoLastQuestion();
	}
}
