/*
 * Success callback for the quiz sync that hides the loadText status and has QuizCategoryList show
 * the categories.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;

import com.obnolio.dayima.extend.VoidCallback;
import com.obnolio.dayima.tv.R;

final class SyncSuccessListener implements VoidCallback {
	final QuizCategoryList activity;

	SyncSuccessListener(QuizCategoryList activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.findViewById(R.id.loadText).setVisibility(View.GONE);
		activity.showCategories();
	}
}
