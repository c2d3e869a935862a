/*
 * Builds instances of the item type T by reflection and derives T's table name from that type.
 * create picks a public constructor whose parameter types equal the runtime classes of the
 * arguments. Any reflection failure is printed and yields null, so callers must check the result.
 */
package com.obnolio.dayima.model.generic;

import com.obnolio.dayima.model.Item;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public abstract class GenericItemCreator<T extends Item> extends Generic<T> {
	String tableName=null;
	@SuppressWarnings("unchecked")
	public T create(Object... args) {
		//通过多个泛型实例化
		Class<?>[] classTypes = new Class<?>[args.length];
		for(int i=0,l=args.length;i<l;i++){
			classTypes[i] = args[i].getClass();
		}
		Class<?> t = getType();
		T ret = null;
		try {
			 // getConstructor needs exact types: a HashMap argument finds only a constructor
			 // declared with HashMap, not one taking Map.
			 Constructor<?> con = t.getConstructor(classTypes);
			 ret = (T) con.newInstance(args);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public Object create_2(Object... args) {
		return create(args);
	}
	
	public String getTableName() {
		if(tableName==null){
			// Computed once per creator and reused on later calls.
			tableName= Item.getTableName(getType());
		}
		return tableName;
	}
	public boolean isInitSafe() {
		return getType() != Item.class;
	}
	@Override
	public String toString() {
		ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
		return pt.getActualTypeArguments()[0].toString();
	}
}
