/*
 * Lists quiz tests in one of three modes picked by the "tag_category" extra. -1 searches by a
 * serialized list of titles, and -2 shows tests built from explicit ids with an optional caller
 * title. Any other value, including the default 0 when the extra is missing, lists one category in
 * order. The list view and its adapter are each created lazily, once. Every onResume refreshes the
 * adapter and redraws the rows.
 */
package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.model.quiz.Test;

import java.util.ArrayList;

public class QuizTestList extends Main {
	ListView listView;
	int category;
	ArrayList<Test> tests = null;
	TestListAdapter adapter = null;

	/**
	 * The first call finds the list view and attaches the shared adapter. Later calls return the
	 * cached view.
	 */
	private synchronized ListView getListView() {
		if (listView == null) {
			listView = (ListView) this.findViewById(R.id.listview);
			listView.setAdapter(getAdapter());
		}
		return listView;
	}

	private void bindItemClick() {
		getListView().setOnItemClickListener(new ItemClickListener(QuizTestList.this));
	}

	private synchronized TestListAdapter getAdapter() {
		if (adapter == null) {
			adapter = new TestListAdapter(QuizTestList.this);
		}
		return adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		Intent intent = getIntent();
		category = intent.getIntExtra("tag_category", 0);
		// Each mode stores its tests in the field and binds the item click listener, which
		// receives this activity.
		if (category == -1) {
			@SuppressWarnings("unchecked")
			ArrayList<String> titles = (ArrayList<String>) intent.getSerializableExtra("tag_test_titles");
			setTitleText(AppUtils.getStringById(R.string.test_list_search));
			tests = new Test().getItemListByTitleWild(titles);
			bindItemClick();
		} else if (category == -2) {
			ArrayList<Test> testArray = new ArrayList<Test>();
			for (Integer entry : intent.getIntegerArrayListExtra("tag_test_ids")) {
				testArray.add(new Test(entry, false));
			}
			tests = testArray;
			bindItemClick();
			String title = intent.getStringExtra("tag_title");
			// An absent or empty title falls back to the test_list_head string. The category
			// branch below applies the same rule to the category name.
			if (title == null || title.length() == 0) {
				title = AppUtils.getStringById(R.string.test_list_head);
			}
			setTitleText(title);
		} else {
			String categoryName = intent.getStringExtra("tag_category_name");
			if (categoryName == null || categoryName.length() <= 0) {
				categoryName = AppUtils.getStringById(R.string.test_list_head);
			}
			setTitleText(categoryName);
			tests = Test.getInstance().getItemListByOrder(category);
			bindItemClick();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both steps go through the lazy getters, so they work even if no mode had bound the list
		// yet.
		TestListAdapter.refresh(getAdapter());
		getListView().invalidateViews();
	}

}
