/*
 * Opens QuizQuestionList with -1 as tag_testid in place of a real test id. No category extras are
 * passed.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.quiz.QuizQuestionList;
import com.obnolio.dayima.util.AppUtils;

/**
 * Starts the daren test (test id -1).
 */
final class TestCategoryClickListener implements View.OnClickListener {
	final AllCategoryTest activity;

	TestCategoryClickListener(AllCategoryTest activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, QuizQuestionList.class);
		// The -1 is put as an int extra, so the receiving screen must read it with an int getter.
		intent.putExtra("tag_testid", -1);
		AppUtils.startIntentWithFlags(activity, intent);
	}
}
