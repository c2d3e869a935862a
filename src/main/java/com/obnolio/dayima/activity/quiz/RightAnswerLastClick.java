/*
 * Back button for the answer review in QuizQuestionList. It flips to the previous question with
 * the lastIn and lastOut animations and updates the navigation text to the new index.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import com.obnolio.dayima.extend.AnimationPresets;
import com.obnolio.dayima.tv.R;

/**
 * Previous question while the right answers are shown.
 */
final class RightAnswerLastClick implements View.OnClickListener {
	final QuizQuestionList activity;

	RightAnswerLastClick(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ViewFlipper flipper = activity.getqFlipper();
		// Clicks are ignored while a flip runs or on the first question.
		if (activity.ANIM_BUSY || activity.getCurIndex() <= 0) {
			return;
		}
		Animation inAnimation = AnimationPresets.lastIn;
		// The listener gets the scroll view of the question being left, read before the flip
		// changes the current one.
		inAnimation.setAnimationListener(new NextAnimationListener(activity, activity.getCurQuestion().getView().findViewById(R.id.QuestionContent)));
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(AnimationPresets.lastOut);
		// ANIM_BUSY stays set until NextAnimationListener's onAnimationEnd clears it.
		activity.ANIM_BUSY = true;
		flipper.showPrevious();
		activity.updateNavText(activity.getCurIndex());
	}
}
