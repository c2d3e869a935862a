/*
 * Keeps a shared registry of Expirable listeners that can be pruned of expired entries.
 */
package com.obnolio.dayima.activity.core;

import com.obnolio.dayima.util.AppUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("javadoc")
public final class CallbackRegistry {
	static List<Expirable> listeners = new CopyOnWriteArrayList<Expirable>();

	/**
	 * Expired items are collected first and then dropped in one removeAll call, and the loop walks
	 * a snapshot of the copy-on-write list, so adds made during the scan do not throw; any failure
	 * is printed and logged.
	 */
	static void removeExpired() {
		try {
			List<Expirable> trash = new CopyOnWriteArrayList<Expirable>();
			for (Expirable item : listeners) {
				if (item.isExpired()) {
					try {
						trash.add(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			listeners.removeAll(trash);
		} catch (Exception ex) {
			ex.printStackTrace();
			AppUtils.logError("CONCURRENT_ERROR", ex);
		}
	}
}
