/*
 * A BaseAdapter that lazily caches the class its direct subclass passes as T; if the superclass is
 * not parameterized, the cast to ParameterizedType fails.
 */
package com.obnolio.dayima.model.generic;

import android.widget.BaseAdapter;

import java.lang.reflect.ParameterizedType;

abstract class GenericAdapter<T> extends BaseAdapter {
	Class<T> type = null;
	@SuppressWarnings("unchecked")
	public Class<T> getType() {
		if (type == null) {
			ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
			type = (Class<T>)pt.getActualTypeArguments()[0]; // 获取第一个类型参数的真实类型
		}
		return type; 
	}
}
