/*
 * Result is an outcome of a Test, with HTML content, a match pattern over option ids, and a
 * default flag. From JSON, the pattern is built by getPattern from the "answer" object. From the
 * database it is read verbatim, and beforeToDB writes it and isdefault back. test checks a set of
 * selected option ids against the pattern through PatternMatcher, and the content accessors run it
 * through LinkSpan.linkify.
 */
package com.obnolio.dayima.model.quiz;

import android.text.Spannable;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.LinkSpan;
import com.obnolio.dayima.logic.pattern.PatternMatcher;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.generic.ItemQueryCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果对象
 * 
 */
public class Result extends Item<Test, Item>{

	static final String tagName = "result";
	
	public String content;//html格式的内容
	
	public String pattern;
	
	public String keyword_add;
	
	public String keyword_remove;
	
	public String extra0;
	
	public String extra1;
	
	/**
	 * This is true only when isdefault equals 1 in the database row or JSON. Any other value, or a
	 * missing one, gives false.
	 */
	public boolean isDefault;

	public Result() {
		super();
		
		try {
			setFieldName(Result.class.getField("content"), null, null);
			setFieldName(Result.class.getField("keyword_add"), null, null);
			setFieldName(Result.class.getField("keyword_remove"), null, null);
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
	public Result(Integer id) {
		super();
		
		try {
			setFieldName(Result.class.getField("content"), null, null);
			setFieldName(Result.class.getField("keyword_add"), null, null);
			setFieldName(Result.class.getField("keyword_remove"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		fromDbById(id, false);
	}
	
	public Result(HashMap<String, String> dbRow) {
		super();
		
		try {
			setFieldName(Result.class.getField("content"), null, null);
			setFieldName(Result.class.getField("keyword_add"), null, null);
			setFieldName(Result.class.getField("keyword_remove"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		fromDbRow(dbRow);
	}

	public Result(JSONObject json) {
		super();
		
		try {
			setFieldName(Result.class.getField("content"), null, null);
			setFieldName(Result.class.getField("keyword_add"), null, null);
			setFieldName(Result.class.getField("keyword_remove"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		fromJson(json, null);
	}
	
	public static Result getInstance() {
		return new Result();
	}
	
	/**
	 * 由答案JSON生成匹配表达式：同一键内的选项以||连接，各键之间以&&连接
	 */
	static public String getPattern(JSONObject json){
		Iterator<String> keys = json.keys();
		// There is one slot per key. index advances once per key, so each slot is filled in key
		// iteration order.
		String[] parts = new String[json.length()];
		int index = 0;
		while(keys.hasNext()){
			String key = keys.next();
			String part = null;
			try {
				JSONArray array = json.getJSONArray(key);
				
				Integer[] options = new Integer[array.length()];
				for(int i = 0; i < options.length; i++){
					options[i] = array.getInt(i);
				}
				
				// For a key holding [2, 5], part is "2||5", which becomes "(2||5)" below.
				part = AppUtils.joinArray(options, "||");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// If reading the array threw, or joinArray gave null or an empty string, the key
			// becomes "(true)" and places no constraint.
			if(part != null && part.length() > 0){
				parts[index] = part;
			}else{
				parts[index] = "true";
			}
			
			parts[index] = "(" + parts[index] + ")";
			
			index++;
		}
		
		String joined = AppUtils.joinArray(parts, "&&");
		
		// A null join result falls back to "true", so the pattern matches any selection.
		if(joined == null){
			joined = "true";
		}
		
		return joined;
	}
	
	@Override
	protected void afterFromDB(HashMap<String, String> row) {
		// The database path reads the stored pattern as is, while the JSON path rebuilds it from
		// "answer". isdefault falls back to 0 when it is missing or not a number.
		pattern = row.get("pattern");
		
		isDefault = AppUtils.parseIntOrDefault(row.get("isdefault"), 0) == 1;
	}
	
	@Override
	protected void afterFromJSON(JSONObject json) {
		try {
			// If isdefault is missing, the result is treated as not default and pattern is still
			// parsed.
			isDefault = json.optInt("isdefault", 0) == 1;
			// If "answer" is missing, getJSONObject throws after isDefault has already been set,
			// and pattern keeps its earlier value.
			pattern = Result.getPattern(json.getJSONObject("answer"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void beforeToDB(HashMap<String, String> dbRow) {
		// isdefault is stored as "1" or "0", matching the parse in afterFromDB.
		dbRow.put("pattern", pattern);
		dbRow.put("isdefault", (isDefault ? 1 : 0) + "");
	}
	
	/**
	 * This loads the Results whose parentid equals the given id. It does not use this instance's
	 * fields.
	 */
	public ArrayList<Result> getItemList(int id){
		return new ItemQueryCreator<Result>() {
		}.fromDatabase("parentid = ?", new String[]{id+""}, -1);
	}
	
	/**
	 * The decision is left to PatternMatcher, using the pattern string built by getPattern or
	 * loaded from the database.
	 */
	public boolean test(ArrayList<Integer> optionIds){
		return PatternMatcher.matches(pattern, optionIds);
	}
	
	public Spannable getStyledContent(){
		return LinkSpan.linkify(content);
	}
	
	/**
	 * toString drops the link spans, leaving only the text that linkify produced.
	 */
	public CharSequence getTextContent(){
		return LinkSpan.linkify(content).toString();
	}
}
