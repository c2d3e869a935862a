/*
 * Lazily looks up and caches the class that the direct subclass passes as T, read from its
 * parameterized superclass.
 */
package com.obnolio.dayima.model.generic;

import java.lang.reflect.ParameterizedType;

abstract class Generic<T> {
	Class<T> type = null;
	@SuppressWarnings("unchecked")
	public Class<T> getType() {
		if(type==null){
			ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
			type = (Class<T>) pt.getActualTypeArguments()[0]; // 获取第一个类型参数的真实类型
		}
		return type; 
	}
}
