/*
 * List adapter over QuizTestList.tests. refresh reads each test's newest saved answer from the
 * database before redrawing, and the adapter methods serve the tests by position with their ids as
 * item ids.
 */
package com.obnolio.dayima.activity.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnolio.dayima.model.UserAnswer;
import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.model.quiz.Test;

import java.util.ArrayList;

/**
 * Rows are the tests' own menu views, with the answered marker of their newest saved answer.
 */
final class TestListAdapter extends BaseAdapter {
	final QuizTestList activity;

	TestListAdapter(QuizTestList activity) {
		this.activity = activity;
	}

	static void refresh(TestListAdapter adapter) {
		// A test with no saved answer keeps whatever last answer it already had.
		for (Test test : adapter.activity.tests) {
			ArrayList<UserAnswer> answers = new ItemQueryCreator<UserAnswer>(){}.fromDatabase("testid = ?", new String[]{test.id + ""}, " dateline desc, id desc ", 1);
			if (answers.size() > 0) {
				test.setLastUserAnswer(answers.get(0));
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.tests.size();
	}

	@Override
	public Test getItem(int position) {
		return activity.tests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return activity.tests.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; each row is the view the test itself builds.
		return activity.tests.get(position).getMenuView();
	}
}
