package com.obnolio.dayima.logic.quiz;

import android.util.SparseIntArray;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.model.quiz.Category;
import com.obnolio.dayima.model.quiz.Question;
import com.obnolio.dayima.model.quiz.Result;
import com.obnolio.dayima.model.quiz.Test;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Picks and saves quiz results, and runs the daren test over the categories whose keysn is one of
 * R.array.daren_keysn: a few questions of each, scored per category, titled by R.array.daren_titles.
 */
public final class QuizEngine {
	/** Score bands of one daren category (right answers): below low, mid, high, or at least high. */
	public static int lowThreshold = 1;
	public static int midThreshold = 2;
	public static int highThreshold = 3;
	static final int DAREN_QUESTIONS = 3;
	static final int SHAOLIN = 3;

	public static int sumScore(SparseIntArray scores) {
		int sum = 0;
		for (int i = 0; scores != null && i < scores.size(); i++) {
			sum += scores.valueAt(i);
		}
		return sum;
	}

	/**
	 * 0..2 for a daren keysn, -1 for any other.
	 */
	public static int indexOfKeysn(String keysn) {
		return Arrays.asList(Base.currentContext().getResources().getStringArray(R.array.daren_keysn)).indexOf(keysn);
	}

	public static ArrayList<String> getTitles() {
		return new ArrayList<String>(Arrays.asList(Base.currentContext().getResources().getStringArray(R.array.daren_titles)));
	}

	/**
	 * The winner's title; all of its questions right (highThreshold) gives the 少林 title.
	 */
	public static Result getResult(String keysn, int score) {
		int index = score >= highThreshold ? SHAOLIN : indexOfKeysn(keysn);
		Result result = new Result();
		result.title = getTitles().get(index);
		result.content = Base.currentContext().getResources().getStringArray(R.array.daren_contents)[index];
		if (index != SHAOLIN) {
			result.extra0 = result.title;
		}
		return result;
	}

	public static Test getDarenTest() {
		Test test = new Test();
		test.id = -1;
		test.title = AppUtils.getStringById(R.string.other_281);
		return test;
	}

	public static ArrayList<Category> getDarenCategories() {
		ArrayList<Category> categories = new ArrayList<Category>();
		for (Category category : CategoryStore.getCategories()) {
			if (indexOfKeysn(category.keysn) >= 0) {
				categories.add(category);
			}
		}
		return categories;
	}

	public static List<Question> loadDarenQuestions() {
		List<Question> questions = Collections.synchronizedList(new ArrayList<Question>());
		for (Category category : getDarenCategories()) {
			ArrayList<Integer> ids = Question.getInstance().getIdsByCategory(category.id);
			for (int i = 0; i < ids.size() && i < DAREN_QUESTIONS; i++) {
				questions.add(new Question(ids.get(i)));
			}
		}
		return questions;
	}

	/**
	 * The first result of the test whose pattern the options satisfy, else its default one.
	 */
	public static Result findResult(ArrayList<Integer> optionIds, int testId) {
		Result fallback = null;
		ArrayList<Result> results = new ItemQueryCreator<Result>(){}.fromDatabase("parentid = ?", new String[]{testId + ""}, " displayorder asc ", -1);
		for (Result result : results) {
			if (result.isDefault) {
				if (fallback == null) {
					fallback = result;
				}
			} else if (result.test(optionIds)) {
				return result;
			}
		}
		return fallback;
	}

	public static void saveResult(int resultId, int testId, ArrayList<Integer> optionIds) {
		long now = System.currentTimeMillis() / 1000;
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("resultid", String.valueOf(resultId));
		row.put("testid", String.valueOf(testId));
		row.put("ids", AppUtils.joinArray(optionIds.toArray(), ","));
		row.put("dateline", String.valueOf(now));
		row.put("updatetime", String.valueOf(now));
		PeriodDatabase db = null;
		try {
			db = new PeriodDatabase("useranswer");
			db.insert(row);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
