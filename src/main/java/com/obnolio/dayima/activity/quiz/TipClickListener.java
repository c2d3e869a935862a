/*
 * Click handler that scrolls the QuestionContent ScrollView of the given question to its bottom.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;
import android.widget.ScrollView;

import com.obnolio.dayima.model.quiz.Question;
import com.obnolio.dayima.tv.R;

/**
 * Scrolls the question down to its tip.
 */
final class TipClickListener implements View.OnClickListener {
	final QuizQuestionList activity;
	final Question question;

	TipClickListener(QuizQuestionList activity, Question question) {
		this.activity = activity;
		this.question = question;
	}

	@Override
	public void onClick(View v) {
		((ScrollView) question.getView().findViewById(R.id.QuestionContent)).fullScroll(View.FOCUS_DOWN);
	}
}
