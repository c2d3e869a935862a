/*
 * Forward button for the answer review in QuizQuestionList. It flips to the next question with the
 * nextIn and nextOut animations and updates the navigation text. On the last question it finishes
 * the activity instead.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import com.obnolio.dayima.extend.AnimationPresets;
import com.obnolio.dayima.tv.R;

/**
 * Next question while the right answers are shown; on the last one it leaves the quiz.
 */
final class RightAnswerNextClick implements View.OnClickListener {
	final QuizQuestionList activity;

	RightAnswerNextClick(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ViewFlipper flipper = activity.getqFlipper();
		if (activity.ANIM_BUSY) {
			return;
		}
		// On the last question (index equal to the child count minus one) there is nothing to flip
		// to, so the review closes.
		if (activity.getCurIndex() == flipper.getChildCount() - 1) {
			activity.finish();
			return;
		}
		Animation inAnimation = AnimationPresets.nextIn;
		inAnimation.setAnimationListener(new NextAnimationListener(activity, activity.getCurQuestion().getView().findViewById(R.id.QuestionContent)));
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(AnimationPresets.nextOut);
		// ANIM_BUSY is set before the flip so clicks during the animation return early;
		// NextAnimationListener clears it.
		activity.ANIM_BUSY = true;
		flipper.showNext();
		activity.updateNavText(activity.getCurIndex());
	}
}
