package com.obnolio.dayima.extend;

/**
 * 数据读取类，需实现抽象方法
 * 
 * @param <K>
 * @param <V>
 */
public interface CacheLoader<K, V> {
	/**
	 * May return null; LoadingCache then stores nothing. Called while the cache lock is held.
	 */
	public abstract V load(K key);
}
