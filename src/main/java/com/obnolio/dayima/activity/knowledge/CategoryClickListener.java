/*
 * Each instance is bound to one slot of a quiz category list. On click it opens QuizTestList for
 * the category in that slot, passing the category's id and title.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.quiz.QuizTestList;
import com.obnolio.dayima.model.quiz.Category;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

final class CategoryClickListener implements View.OnClickListener {
	final AllCategoryTest activity;
	final ArrayList<Category> categories;
	final int index;

	CategoryClickListener(AllCategoryTest activity, ArrayList<Category> categories, int index) {
		this.activity = activity;
		this.categories = categories;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The category is looked up at click time, not at construction. If the list has become
		// shorter than index, get throws IndexOutOfBoundsException.
		Category category = categories.get(index);
		Intent intent = new Intent();
		intent.setClass(activity, QuizTestList.class);
		intent.putExtra("tag_category", category.id);
		intent.putExtra("tag_category_name", category.title);
		AppUtils.startIntentWithFlags(activity, intent);
	}
}
