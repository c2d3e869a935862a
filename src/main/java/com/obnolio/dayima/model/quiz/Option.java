/*
 * Option is one answer choice under a Question, with tips text, its parent Question, and one
 * lazily inflated row view. The selected flag of that view is the real selection state, and
 * isSelect is copied from it after every state change. Every constructor calls setFieldName for
 * tips before it loads from the database, a row or JSON. Question attaches each option's view and
 * drives setState and toggle when the user clicks.
 */
package com.obnolio.dayima.model.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.model.Item;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 选项对象
 * 
 */
public class Option extends Item<Question, Item>{

	/**
	 * These are the values setState accepts. SELECT and UNSELECT set the row's selected flag,
	 * RIGHT and WRONG show or hide result_flag, INVISIBLE removes the row from layout, and RESET
	 * makes it visible and unselected.
	 */
	public static final int STATE_SELECT = 0;
	public static final int STATE_UNSELECT = 1;
	public static final int STATE_RIGHT = 2;//选项正确
	public static final int STATE_WRONG = 3;//选项错误
	public static final int STATE_INVISIBLE = 4;//选项不可用
	public static final int STATE_RESET = 5;//正常状态点击事件
	
	
	public ViewGroup optionView;
	
	public String tips;
	
	public Question parent;
	
	
	/**
	 * This mirrors optionView.isSelected() and is re-read at the end of setState and toggle, so it
	 * matches the view after each call.
	 */
	public boolean isSelect = false;

	public Option() {
		super();
		
		try {
			setFieldName(Option.class.getField("tips"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 传递主键
	 * @param id
	 */
	public Option(Integer id) {
		super();
		
		try {
			setFieldName(Option.class.getField("tips"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		fromDbById(id, true);
	}

	public Option(HashMap<String, String> dbRow) {
		super();
		
		try {
			setFieldName(Option.class.getField("tips"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		fromDbRow(dbRow);
	}

	public Option(JSONObject json) {
		super();
		
		try {
			setFieldName(Option.class.getField("tips"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		fromJson(json, null);
	}
	
	/**
	 * The view is inflated, sized and given its title only while optionView is null, so a later
	 * change to title does not reach an existing row.
	 */
	public ViewGroup getNewView(){
		if (optionView == null){
			optionView = Base.inflate(R.layout.dr_select_item);
			
			ViewGroup.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams) lParams).setMargins(0, 0, 0, AppUtils.scaleForScreen(24.0F));
			optionView.setLayoutParams(lParams);
			
			((TextView) optionView.findViewById(R.id.option)).setText(title);
		}		
		
		return optionView;
	}
	
	public ViewGroup getView(){
		if (optionView == null){
			optionView = getNewView();
		}		
		
		return optionView;
	}
	
	public void setState(int state){
		View optionView = getView();
		switch (state) {
		case STATE_SELECT:
			optionView.setSelected(true);
			break;
		case STATE_UNSELECT:
			optionView.setSelected(false);
			break;
		case STATE_RIGHT:
			optionView.findViewById(R.id.result_flag).setVisibility(View.VISIBLE);
			break;
		case STATE_WRONG:
			// WRONG makes the flag INVISIBLE rather than GONE, so the row keeps its layout space.
			optionView.findViewById(R.id.result_flag).setVisibility(View.INVISIBLE);
			break;
		case STATE_INVISIBLE:
			optionView.setVisibility(View.GONE);
			break;
		case STATE_RESET:
			optionView.setVisibility(View.VISIBLE);
			optionView.setSelected(false);
			break;
		// An unknown state changes nothing in the view, but isSelect is still re-synced below.
		default:
			break;
		}
		isSelect = optionView.isSelected();
	}
	
	/**
	 * This reads the current state from the view, not the field, then sets the opposite. For
	 * example, a selected row goes to toggle(false), then STATE_UNSELECT, and isSelect becomes
	 * false.
	 */
	public void toggle(){
		optionView = getView();
		isSelect = optionView.isSelected();
		toggle(!isSelect);
		isSelect = optionView.isSelected();
	}
	
	public void toggle(boolean isSelect){
		if(isSelect){			
			setState(STATE_SELECT);
		}else{
			setState(STATE_UNSELECT);
		}
	}
}
