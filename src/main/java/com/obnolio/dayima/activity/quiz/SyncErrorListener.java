/*
 * Error callback for the quiz sync that replaces the loadText status of QuizCategoryList with the
 * sync_error message.
 */
package com.obnolio.dayima.activity.quiz;

import android.widget.TextView;

import com.obnolio.dayima.extend.VoidCallback;
import com.obnolio.dayima.tv.R;

final class SyncErrorListener implements VoidCallback {
	final QuizCategoryList activity;

	SyncErrorListener(QuizCategoryList activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		((TextView) activity.findViewById(R.id.loadText)).setText(R.string.sync_error);
	}
}
