/*
 * Question is a quiz item under a Test, and its children (sons) are Options. It builds a view that
 * lists each option's row and handles clicks. In single mode a click replaces the previous choice,
 * and in multi mode it flips the clicked option. After each click it updates selectAnswers and
 * notifies the instance callback, then the static one. Static and instance helpers look up
 * question ids in the database by category or by exact title.
 */
package com.obnolio.dayima.model.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.extend.ReloadCallback;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 问题对象
 * 
 */
public class Question extends Item<Test, Option>{
	
	/**
	 * This callback is shared by every Question. After any option click on any question, it
	 * receives that question's selectAnswers list.
	 */
	public static ReloadCallback staticCallback;
	public static void afterClick(){
	}
	
	public int rightOption;

	public int testCategoryId;
	
	public Test parent;
	
	/**
	 * This holds the list object that sons referred to when the field was initialized. If sons is
	 * later pointed at a new list, options still refers to the old one.
	 */
	public ArrayList<Option> options = sons;
	
	public Question() {
		super();
		
		try {
			setFieldName(Category.class.getField("displayorder"), null, null);
			// rightOption is mapped to the key "right", and testCategoryId to "test_category_id".
			setFieldName(Question.class.getField("rightOption"), "right", "right");
			setFieldName(Question.class.getField("testCategoryId"), "test_category_id", "test_category_id");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		view = null;
	}

	/**
	 * 传递主键
	 * @param id
	 */
	public Question(Integer id) {
		super();
		
		try {
			setFieldName(Category.class.getField("displayorder"), null, null);
			setFieldName(Question.class.getField("rightOption"), "right", "right");
			setFieldName(Question.class.getField("testCategoryId"), "test_category_id", "test_category_id");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		view = null;
		
		fromDbById(id, true);
	}
	
	public Question(HashMap<String, String> dbRow) {
		super();
		
		try {
			setFieldName(Category.class.getField("displayorder"), null, null);
			setFieldName(Question.class.getField("rightOption"), "right", "right");
			setFieldName(Question.class.getField("testCategoryId"), "test_category_id", "test_category_id");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		view = null;
		
		fromDbRow(dbRow);
	}

	public Question(JSONObject json) {
		super();
		
		try {
			setFieldName(Category.class.getField("displayorder"), null, null);
			setFieldName(Question.class.getField("rightOption"), "right", "right");
			setFieldName(Question.class.getField("testCategoryId"), "test_category_id", "test_category_id");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		view = null;
		
		fromJson(json, "option");
	}
	
	public static Question getInstance() {
		return new Question();
	}
	
	/**
	 * CLICK_MOD picks the click behavior in getNewView's listener and starts in single mode.
	 */
	public final int MOD_SINGLE = 0;
	public final int MOD_MUTI = 1;
	public int CLICK_MOD = MOD_SINGLE;
	/**
	 * These are the options currently selected on this question, in the order they were clicked.
	 */
	public ArrayList<Option> selectAnswers = new ArrayList<Option>();//被选中的对象
	
	/**
	 * This returns the ids of rows in this item's table whose test_category_id equals categoryId.
	 * If the query throws, it returns an empty list. The table is closed in finally whether or not
	 * the query succeeds.
	 */
	public ArrayList<Integer> getIdsByCategory(int categoryId){
		ArrayList<Integer> result = new ArrayList<Integer>();
		DbQuery where = new DbQuery("test_category_id = ?", new ArrayList<String>());
		where.second.add(categoryId + "");
		
		PeriodDatabase dbTable = null;
		QueryResult rowsResult = null;
		try {
			dbTable = new PeriodDatabase(getTableName());
			rowsResult = new QueryResult(dbTable.query(where));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dbTable != null) {
				dbTable.close();
			}
		}
		
		if(rowsResult != null){
			for (DbRow dbRow : rowsResult) {
				result.add(dbRow.getInt("id"));
			}
		}
		
		return result;
	}
	
	ViewGroup view;
	public ReloadCallback callback;
	/**
	 * Each call inflates a new group. getView caches the result so the option rows are attached
	 * only once.
	 */
	public ViewGroup getNewView() {
		ViewGroup questionView = Base.inflate(R.layout.dr_select_group);
		ViewGroup optionView = (ViewGroup) questionView.findViewById(R.id.options);
		
		TextView questionTitle = (TextView) questionView.findViewById(R.id.title);
		questionTitle.setText(title);
		
		int size = sons.size();
				
		for (int i = 0; i < size; i++) {
			final Option option = sons.get(i);
			final View preopetionView = option.getView();
			preopetionView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// In single mode, previous selections are deselected and dropped, then the
					// clicked option is selected. Clicking an option that is already selected
					// leaves it selected, because it is removed here and added again below.
					switch (CLICK_MOD) {
					case MOD_SINGLE:
						{
							int size = selectAnswers.size();
							for (int j = 0; j < size; j++) {
								selectAnswers.get(j).toggle(false);
								selectAnswers.remove(j);
							} 
							option.toggle(true);
							
							break;
						}
					case MOD_MUTI:
						// In multi mode the clicked option's state flips, and the isSelect check
						// below adds it or removes it.
						option.toggle();
						break;

					default:{
						break;
					}
					}
					
					// This brings selectAnswers in line with the option's state after the click.
					if(option.isSelect){
						selectAnswers.add(option);
					}else{
						selectAnswers.remove(option);
					}
					
					// The instance callback runs before the static one.
					if(callback != null){
						callback.onOptionClick();
					}
					
					if(staticCallback != null){
						staticCallback.onAnswersChanged(selectAnswers);
					}
				}
			});
			
			// Inserting at childCount - 1 keeps the container's last child at the end. For a
			// container that holds one child, the first option goes to index 0, the next to index
			// 1, and that child stays last. With no children the index is -1, which addView treats
			// as append.
			optionView.addView(preopetionView, optionView.getChildCount() - 1);
		}
		
		
		
		return questionView;
	}
	
	public ViewGroup getView() {
		if(view == null){
			view = getNewView();
		}
		return view;
	}
	
	/**
	 * This compares the given value with rightOption, which is loaded from "right".
	 */
	public boolean isRight(int option){
		return rightOption == option;
	}

	/**
	 * Every option becomes visible and unselected, and the selection list is emptied. STATE_RESET
	 * does not change the visibility of result_flag.
	 */
	public void reset() {
		for(Option option: sons){
			option.setState(Option.STATE_RESET);
		}
		
		selectAnswers.clear();
	}

	public static ArrayList<Question> getTipsFormTitlesAndKeyWords(ArrayList<String> titleList, ArrayList<String> titleKeywords) {
		return null;
	}
	
	/**
	 * This finds the id of the row whose title matches exactly. A throwaway Question supplies the
	 * table name. If the query throws, the result is -1.
	 */
	public static int getQuestionIdByTitle(String title){
		int result = -1;
		DbQuery where = new DbQuery("title = ?", new ArrayList<String>());
		where.second.add(title);
		
		PeriodDatabase dbTable = null;
		DbRow rowResult = null;
		try {
			dbTable = new PeriodDatabase(new Question().getTableName());
			rowResult = new DbRow(dbTable.queryFirst(where));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dbTable != null) {
				dbTable.close();
			}
		}
		
		if(rowResult != null){
			result = rowResult.getInt("id");
		}
		
		return result;
	}
}
