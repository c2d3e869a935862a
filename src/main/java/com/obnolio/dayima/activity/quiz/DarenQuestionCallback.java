package com.obnolio.dayima.activity.quiz;

import android.util.SparseIntArray;

import com.obnolio.dayima.extend.ReloadCallback;
import com.obnolio.dayima.logic.quiz.QuizEngine;
import com.obnolio.dayima.model.quiz.Option;
import com.obnolio.dayima.model.quiz.Question;

import java.util.ArrayList;

/**
 * Scores each answer (1 right, 0 wrong) under its question's category; after the last one the
 * category with the highest sum (the first of equal ones) wins.
 */
final class DarenQuestionCallback implements ReloadCallback {
	final QuizQuestionList activity;

	DarenQuestionCallback(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
	}

	@Override
	public void onOptionClick() {
	}

	@Override
	public void onAnswersChanged(ArrayList<Option> answers) {
		Question question = activity.getCurQuestion();
		if (question == null || answers.size() == 0) {
			return;
		}
		SparseIntArray scores = activity.darenScore.get(question.testCategoryId);
		if (scores != null) {
			scores.put(question.id, question.isRight(answers.get(0).id) ? 1 : 0);
		}
		if (activity.getCurIndex() == activity.getqFlipper().getChildCount() - 1 && activity.isAlltHasSelected()) {
			int winner = 0;
			int best = -1;
			for (int i = 0; i < activity.darenScore.size(); i++) {
				int sum = QuizEngine.sumScore(activity.darenScore.valueAt(i));
				if (sum > best) {
					best = sum;
					winner = activity.darenScore.keyAt(i);
				}
			}
			activity.darenWinnerCategory.clear();
			activity.darenWinnerCategory.add(winner);
			activity.doDarenFinish();
		} else {
			activity.gotoNextQuestion();
		}
	}
}
