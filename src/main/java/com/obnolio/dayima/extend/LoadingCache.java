/*
 * Caches values by key up to a size limit, with keyOrder tracking use order so the oldest keys are
 * evicted first. getOrLoad returns a cached value and marks it as recent; on a miss it calls the
 * CacheLoader and stores any non-null result. Every public method locks the same monitor, and
 * evict re-enters it when putValue trims.
 */
package com.obnolio.dayima.extend;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按使用顺序淘汰的数据缓存，未命中时通过加载器读取
 *
 * @param <K>
 * @param <V>
 */
public final class LoadingCache<K, V> {
    CacheLoader<K, V> loader;//未命中时使用的加载器
    Map<K, V> map;//数据缓存
    ArrayList<K> keyOrder;
    private int maxSize;
    private float trimRatio;
    Byte[] lock;

    public LoadingCache(CacheLoader<K, V> cacheLoader) {
        // The later assignment leaves the effective limit at 100, and the 0.5 ratio sets how many
        // keys survive a trim.
        this.maxSize = 10;
        this.trimRatio = 0.5F;
        this.map = new ConcurrentHashMap();
        this.keyOrder = new ArrayList();
        // An empty array used only as the lock object.
        this.lock = new Byte[0];
        this.loader = cacheLoader;
        this.maxSize = 100;
    }

    private boolean hasKey(K key) {
        return this.map.containsKey(key);
    }

    private void touchKey(K key) {
        // Moves an existing key to the end, so keyOrder runs from least to most recently used;
        // each call scans the list.
        if (this.keyOrder.contains(key))
            this.keyOrder.remove(key);
        this.keyOrder.add(key);
    }

    public final int size() {
        synchronized (this.lock) {
            return this.map.size();
        }
    }

    public final int putValue(K key, V value) {
        synchronized (this.lock) {
            // Trims only when the map already exceeds maxSize. At 101 entries, 101 - 100 * 0.5 =
            // 51 of the oldest keys are evicted, leaving 50 before the new entry. The return value
            // is always 0.
            if (this.map.size() > this.maxSize) {
                for (int i = (int) (this.keyOrder.size() - this.maxSize * this.trimRatio); i > 0; i--)
                    evict(this.keyOrder.get(0));
            }
            // ConcurrentHashMap throws NullPointerException for a null key or value.
            this.map.put(key, value);
            touchKey(key);
        }
        return 0;
    }

    public final V get(K key) {
        synchronized (this.lock) {
            // Reading here does not change the use order.
            return (hasKey(key)) ? map.get(key) : null;
        }
    }

    public final V getOrLoad(K key) {
        synchronized (this.lock) {
            V value = null;
            if (hasKey(key)) {
                value = map.get(key);
            }
            if (value != null) {
                touchKey(key);
                CacheLoader<K, V> currentLoader = loader;
                return value;
            } else {
                // The loader runs while the lock is held, so other callers wait. A null result is
                // returned without being cached.
                value = loader.load(key);
                if (value != null) {
                    putValue(key, value);
                }
                CacheLoader<K, V> currentLoader = loader;
                if (hasKey(key)) {
                    value = map.get(key);
                }
                return value;
            }
        }
    }

    public final void clear() {
        synchronized (this.lock) {
            this.map.clear();
            this.keyOrder.clear();
        }
    }

    public final void evict(K key) {
        synchronized (this.lock) {
            if (hasKey(key)) {
                CacheLoader<K, V> currentLoader = this.loader;
                this.map.get(key);
                this.keyOrder.remove(key);
                this.map.remove(key);
            }
        }
    }
}
