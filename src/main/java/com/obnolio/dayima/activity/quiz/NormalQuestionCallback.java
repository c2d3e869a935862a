package com.obnolio.dayima.activity.quiz;

import com.obnolio.dayima.extend.ReloadCallback;
import com.obnolio.dayima.model.quiz.Option;
import com.obnolio.dayima.model.quiz.Question;

import java.util.ArrayList;

/**
 * Keeps the current question's choice among the answers, then goes on; the last answer finishes
 * the test.
 */
class NormalQuestionCallback implements ReloadCallback {
	final QuizQuestionList activity;

	NormalQuestionCallback(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
	}

	@Override
	public void onOptionClick() {
	}

	/**
	 * Nothing happens without a current question or when keepAnswers rejects the answers. The test
	 * finishes only on the last flipper child once every question has a selection; otherwise it
	 * moves on.
	 */
	@Override
	public void onAnswersChanged(ArrayList<Option> answers) {
		Question question = activity.getCurQuestion();
		if (question == null || !keepAnswers(question, answers)) {
			return;
		}
		if (activity.getCurIndex() == activity.getqFlipper().getChildCount() - 1 && activity.isAlltHasSelected()) {
			finishTest();
		} else {
			activity.gotoNextQuestion();
		}
	}

	boolean keepAnswers(Question question, ArrayList<Option> answers) {
		// Removing question.sons first drops this question's earlier choice, so a changed answer
		// replaces it rather than adding to it.
		activity.useranswers.removeAll(question.sons);
		activity.useranswers.addAll(answers);
		return true;
	}

	/**
	 * keepAnswers and finishTest are the hooks subclasses override, as DarenQuestionCallback does.
	 */
	void finishTest() {
		activity.doFinish();
	}
}
