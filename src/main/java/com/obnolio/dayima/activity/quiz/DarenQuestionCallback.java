package com.obnolio.dayima.activity.quiz;

import android.util.SparseIntArray;

import com.obnolio.dayima.logic.quiz.QuizEngine;
import com.obnolio.dayima.model.quiz.Option;
import com.obnolio.dayima.model.quiz.Question;

import java.util.ArrayList;

/**
 * Scores each answer (1 right, 0 wrong) under its question's category; after the last one the
 * category with the highest sum (the first of equal ones) wins.
 */
final class DarenQuestionCallback extends NormalQuestionCallback {

	DarenQuestionCallback(QuizQuestionList activity) {
		super(activity);
	}

	@Override
	boolean keepAnswers(Question question, ArrayList<Option> answers) {
		if (answers.size() == 0) {
			return false;
		}
		SparseIntArray scores = activity.darenScore.get(question.testCategoryId);
		if (scores != null) {
			scores.put(question.id, question.isRight(answers.get(0).id) ? 1 : 0);
		}
		return true;
	}

	@Override
	void finishTest() {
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
	}
}
