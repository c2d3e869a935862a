/*
 * Click handler that moves QuizQuestionList on one question through gotoNextQuestion.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;

final class NextQuestionClick implements View.OnClickListener {
	final QuizQuestionList activity;

	NextQuestionClick(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoNextQuestion();
	}
}
