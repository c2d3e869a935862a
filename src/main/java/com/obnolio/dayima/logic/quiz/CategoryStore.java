/*
 * Reads all locally stored quiz categories, ordered by displayorder ascending, through an
 * anonymous ItemQueryCreator subclass typed to Category.
 */
package com.obnolio.dayima.logic.quiz;

import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.model.quiz.Category;

import java.util.ArrayList;

/**
 * 本地的测试分类 (category_41), empty until the first sync.
 */
public final class CategoryStore {

	public static ArrayList<Category> getCategories() {
		return new ItemQueryCreator<Category>(){}.fromDatabase(null, null, " displayorder asc ", -1);
	}
}
