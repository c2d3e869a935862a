package com.obnolio.dayima.activity.quiz;

import android.os.MessageQueue;
import android.view.View;

import com.obnolio.dayima.tv.R;

/**
 * Whenever the queue is idle: a flip whose animation is gone (ended, or never run by a host that
 * flips without animating) is finished, and the questions take input again.
 */
final class IdleHandler implements MessageQueue.IdleHandler {
	final QuizQuestionList activity;

	IdleHandler(QuizQuestionList activity) {
		this.activity = activity;
	}

	@Override
	public boolean queueIdle() {
		View current = activity.getqFlipper().getCurrentView();
		if (activity.ANIM_BUSY && current != null && current.getAnimation() == null) {
			new NextAnimationListener(activity, current.findViewById(R.id.QuestionContent)).onAnimationEnd(null);
		}
		if (!activity.ANIM_BUSY) {
			activity.uiBusy = false;
		}
		return true;
	}
}
