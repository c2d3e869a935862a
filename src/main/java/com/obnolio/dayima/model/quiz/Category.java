/*
 * Quiz category item: each constructor registers displayorder and keysn with the Item base through
 * setFieldName, then loads from a database id, a database row or JSON; inflate and setView build
 * one list row showing the title.
 */
package com.obnolio.dayima.model.quiz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.ViewInflater;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 测试分类
 */
public class Category extends Item<Item, Item> implements ViewInflater {

	public String keysn;

	public Category() {
		try {
			setFieldName(Category.class.getField("displayorder"), null, null);
			setFieldName(Category.class.getField("keysn"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	public Category(int id) {
		// this() runs first in every constructor, so the field names are registered before the
		// load fills them.
		this();
		fromDbById(id, false);
	}

	public Category(HashMap<String, String> dbRow) {
		this();
		fromDbRow(dbRow);
	}

	public Category(JSONObject json) {
		this();
		fromJson(json, null);
	}

	public String getKeysn() {
		return keysn;
	}

	@Override
	public View inflate(Context context) {
		return Base.inflate(R.layout.quiz_category_item);
	}

	@Override
	public void setView(Context context, View view) {
		((TextView) view.findViewById(R.id.text)).setText(getTitle());
	}
}
