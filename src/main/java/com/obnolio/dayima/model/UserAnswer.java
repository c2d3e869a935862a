/*
 * Stores a user's answer to a test: the test id, the final result id and the chosen option ids.
 * Those three fields are registered under the names "testid", "resultid" and "ids" for both JSON
 * and database. An answer can be built empty, from a database row, by id, or from a positional
 * JSON array.
 */
package com.obnolio.dayima.model;

import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class UserAnswer extends Item<Item,Item>{
	public int testId;		//测试id
	public int resultId;	//最终结果id
	public String idString;//记录选项
	/**
	 * Not registered with setFieldName, so the base class never reads or writes it; only
	 * fromJson(JSONArray) sets it.
	 */
	public long updateTime;//更新时间
	
	public UserAnswer(){
		try {
			setFieldName(UserAnswer.class.getField("testId"), "testid", null);
			setFieldName(UserAnswer.class.getField("resultId"), "resultid", null);
			setFieldName(UserAnswer.class.getField("idString"), "ids", null);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	public UserAnswer(HashMap<String,String> cValues){
		this();
		fromDbRow(cValues);
	}

	public UserAnswer(Integer id) {
		this();
		fromDbById(id, false);
	}

	/**
	 * Reads positions 1 to 5 and ignores index 0; a failure stops reading there, keeping the
	 * values already set.
	 */
	public void fromJson(JSONArray jsonArray){
		try {
			testId= jsonArray.getInt(1);
			resultId=jsonArray.getInt(2);
			idString=jsonArray.getString(3);
			dateline=jsonArray.getLong(4);
			updateTime=jsonArray.getLong(5);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public int getTestId(){
		return testId;
	}
	
	public int getResultId(){
		return resultId;
	}

	public String getIdString(){
		return idString;
	}

	/**
	 * Splits the option string on commas, with unparsable parts becoming 0: "3,7,x" gives [3, 7,
	 * 0], and a null string gives an empty list.
	 */
	public ArrayList<Integer> getOptionIds(){
		ArrayList<Integer> list = new ArrayList<Integer>();
		if(getIdString()!=null){
			String[] idStrings = getIdString().split(",");
			if(idStrings!=null){
				for(String str:idStrings){
					list.add(AppUtils.parseIntOrDefault(str,0));
				}
			}
		}
		return list;
	}
	
	public long getUpdateTime(){
		return updateTime;
	}
}
