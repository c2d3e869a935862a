/*
 * Click handler for QuizCategoryList that opens QuizTestList for the tapped category, passing its
 * id as "tag_category" and its title as "tag_category_name".
 */
package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.extend.ItemAdapter;
import com.obnolio.dayima.model.quiz.Category;
import com.obnolio.dayima.util.AppUtils;

final class CategoryClickListener implements AdapterView.OnItemClickListener {
	final QuizCategoryList activity;
	final ItemAdapter<Category> adapter;

	CategoryClickListener(QuizCategoryList activity, ItemAdapter<Category> adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is looked up in this adapter, so it must be the adapter set on the clicked
		// list.
		Category category = adapter.getItem(position);
		Intent intent = new Intent();
		intent.setClass(activity, QuizTestList.class);
		intent.putExtra("tag_category", category.id);
		intent.putExtra("tag_category_name", category.title);
		AppUtils.startIntentWithFlags(activity, intent);
	}
}
