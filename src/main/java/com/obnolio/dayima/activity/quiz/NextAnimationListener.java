package com.obnolio.dayima.activity.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.obnolio.dayima.model.quiz.Question;

/**
 * Ends a flip in either direction: the questions take input again and the navigation follows the
 * new question (with its tip in the answer review).
 */
final class NextAnimationListener implements Animation.AnimationListener {
	final QuizQuestionList activity;
	final View scrollView;

	NextAnimationListener(QuizQuestionList activity, View scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.ANIM_BUSY = false;
		activity.uiBusy = false;
		scrollView.setVerticalScrollBarEnabled(true);
		activity.checkNav();
		Question question = activity.getCurQuestion();
		if (activity.isStateShowAnswer() && question != null) {
			activity.initTipVisible(question);
			activity.checkTipVisible(question);
		}
	}
}
