/*
 * Describes a node that knows the classes of its parent and child kinds and holds a reference to
 * one parent object. Both classes come from the two type arguments that its direct subclass
 * supplies. creatParent and creatSon build new instances of those kinds by reflection, matching a
 * public constructor to the runtime classes of the arguments. Any failure is printed and null is
 * returned. The parent link is set only through setParent or the public field, never by the create
 * methods.
 */
package com.obnolio.dayima.model.generic;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public abstract class GenericTree<Parent extends GenericTree, Son extends GenericTree> {

	Class<Son> sonType = null;

	Class<Parent> parentType = null;
	public Parent parent = null;

	@SuppressWarnings("unchecked")
	public Parent creatParent(Object... args) {
		// 通过多个泛型实例化
		Class<?>[] classTypes = new Class<?>[args.length];
		// A null argument throws NullPointerException here, before any constructor lookup.
		for (int i = 0, l = args.length; i < l; i++) {

			classTypes[i] = args[i].getClass();
		}
		Class<?> t = getParentType();
		Parent ret = null;
		try {
			Constructor<?> con = t.getConstructor(classTypes);
			ret = (Parent) con.newInstance(args);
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

	@SuppressWarnings("unchecked")
	public Son creatSon(Object... args) {
		// 通过多个泛型实例化
		Class<?>[] classTypes = new Class<?>[args.length];
		for (int i = 0, l = args.length; i < l; i++) {

			classTypes[i] = args[i].getClass();
		}
		Class<?> t = getSonType();
		Son ret = null;
		try {
			Constructor<?> con = t.getConstructor(classTypes);
			ret = (Son) con.newInstance(args);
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

	public Parent getParent() {
		return parent;
	}

	@SuppressWarnings("unchecked")
	public Class<Parent> getParentType() {
		if (parentType == null) {
			ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
			// Index 0 is Parent; the cast to ParameterizedType fails if the direct superclass is
			// not parameterized.
			parentType = (Class<Parent>) pt.getActualTypeArguments()[0]; // 获取第一个类型参数的真实类型
		}
		return parentType;
	}

	@SuppressWarnings("unchecked")
	public <T extends GenericTree> Class<T> getSelfType() {
		// The caller chooses the result type; the cast is not checked here.
		return (Class<T>) getClass();
	}

	@SuppressWarnings("unchecked")
	public Class<Son> getSonType() {
		if (sonType == null) {
			ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
			// Index 1 is Son, the second argument in GenericTree<Parent, Son>.
			sonType = (Class<Son>) pt.getActualTypeArguments()[1]; // 获取第二个类型参数的真实类型
		}
		return sonType;
	}

	public void setParent(Parent parent) {
		this.parent = parent;
	}
}
