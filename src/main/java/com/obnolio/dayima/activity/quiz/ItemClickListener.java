/*
 * Click handler for QuizTestList that opens QuizQuestionList for the tapped test, passing its id
 * as "tag_testid" and its category id as "tag_category".
 */
package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.model.quiz.Test;
import com.obnolio.dayima.util.AppUtils;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final QuizTestList activity;

	ItemClickListener(QuizTestList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.tests directly, the same list TestListAdapter serves.
		Test test = activity.tests.get(position);
		Intent intent = new Intent();
		intent.setClass(activity, QuizQuestionList.class);
		intent.putExtra("tag_testid", test.id);
		intent.putExtra("tag_category", test.categoryId);
		AppUtils.startIntentWithFlags(activity, intent);
	}
}
