/*
 * Picks random do and don't suggestion keys for a day from five fixed pools chosen by a numeric
 * day type. A lazily created singleton builds all pools once in its constructor; each pool pairs a
 * goods set and a bads set of string-resource names. pickSuggestions draws up to three distinct
 * keys from each side and resolves each key to its localized text. It uses that text to drop
 * entries that don't fit the period region, or that clash with a cycle-end hint found among the
 * drawn goods.
 */
package com.obnolio.dayima.logic;

import android.content.Context;
import android.content.res.Resources;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;

import java.util.Arrays;

public final class SuggestionPool {

	/**
	 * Guards only the creation step inside getInstance.
	 */
	private static Object lock = new Object();
	private static SuggestionPool instance = null;

	/**
	 * Used for type 1; the only pool to which the regionIndex filter applies.
	 */
	private SuggestionSet periodPool = new SuggestionSet();
	/**
	 * Used for type 2.
	 */
	private SuggestionSet safePool1 = new SuggestionSet();
	/**
	 * Used for type 3.
	 */
	private SuggestionSet eggPool = new SuggestionSet();
	/**
	 * Used for type 4.
	 */
	private SuggestionSet safePool2 = new SuggestionSet();
	/**
	 * Used for type 0.
	 */
	private SuggestionSet commonPool = new SuggestionSet();

	/**
	 * 模块初始化
	 */
	public SuggestionPool() {

		// Entries are resource names, not text; pickSuggestions resolves each one with
		// Resources.getIdentifier, which yields 0 for a name with no string resource.
		periodPool.goods.addAll(Arrays.asList("period_goods_1",
				"period_goods_2", "period_goods_3", "period_goods_4",
				"period_goods_5", "period_goods_6", "period_goods_7",
				"period_goods_8", "period_goods_9", "period_goods_10",
				"period_goods_11", "period_goods_12", "period_goods_13",
				"period_goods_14", "period_goods_15", "period_goods_16",
				"period_goods_17", "period_goods_18"));
		periodPool.bads.addAll(Arrays.asList("period_bads_1",
				"period_bads_2", "period_bads_3", "period_bads_4",
				"period_bads_5", "period_bads_6", "period_bads_7",
				"period_bads_8", "period_bads_9", "period_bads_10",
				"period_bads_11", "period_bads_12", "period_bads_13",
				"period_bads_14", "period_bads_15", "period_bads_16",
				"period_bads_17", "period_bads_18"));

		safePool1.goods.addAll(Arrays.asList("safe1_goods_1",
				"safe1_goods_2", "safe1_goods_3", "safe1_goods_4",
				"safe1_goods_5", "safe1_goods_6", "safe1_goods_7",
				"safe1_goods_8", "safe1_goods_9", "safe1_goods_10",
				"safe1_goods_11", "safe1_goods_12", "safe1_goods_13",
				"safe1_goods_14", "safe1_goods_15", "safe1_goods_16",
				"safe1_goods_17", "safe1_goods_18", "safe1_goods_19",
				"safe1_goods_20", "safe1_goods_21", "safe1_goods_22",
				"safe1_goods_23", "safe1_goods_24", "safe1_goods_25",
				"safe1_goods_26", "safe1_goods_27", "safe1_goods_28"));
		safePool1.bads.addAll(Arrays.asList("safe1_bads_1",
				"safe1_bads_2", "safe1_bads_3", "safe1_bads_4",
				"safe1_bads_5", "safe1_bads_6", "safe1_bads_7",
				"safe1_bads_8", "safe1_bads_9", "safe1_bads_10",
				"safe1_bads_11", "safe1_bads_12", "safe1_bads_13",
				"safe1_bads_14", "safe1_bads_15", "safe1_bads_16",
				"safe1_bads_17", "safe1_bads_18", "safe1_bads_19",
				"safe1_bads_20", "safe1_bads_21", "safe1_bads_22",
				"safe1_bads_23", "safe1_bads_24", "safe1_bads_25",
				"safe1_bads_26", "safe1_bads_27", "safe1_bads_28",
				"safe1_bads_29"));

		eggPool.goods.addAll(Arrays.asList("egg_goods_1", "egg_goods_2",
				"egg_goods_3", "egg_goods_4", "egg_goods_5", "egg_goods_6",
				"egg_goods_7", "egg_goods_8", "egg_goods_9", "egg_goods_10",
				"egg_goods_11", "egg_goods_12", "egg_goods_13",
				"egg_goods_14", "egg_goods_15", "egg_goods_16",
				"egg_goods_17", "egg_goods_18", "egg_goods_19",
				"egg_goods_20", "egg_goods_21", "egg_goods_22",
				"egg_goods_23", "egg_goods_24", "egg_goods_25",
				"egg_goods_26", "egg_goods_27", "egg_goods_28"));
		eggPool.bads.addAll(Arrays.asList("egg_bads_1", "egg_bads_2",
				"egg_bads_3", "egg_bads_4", "egg_bads_5", "egg_bads_6",
				"egg_bads_7", "egg_bads_8", "egg_bads_9", "egg_bads_10",
				"egg_bads_11", "egg_bads_12", "egg_bads_13", "egg_bads_14",
				"egg_bads_15", "egg_bads_16", "egg_bads_17", "egg_bads_18",
				"egg_bads_19", "egg_bads_20", "egg_bads_21", "egg_bads_22",
				"egg_bads_23", "egg_bads_24", "egg_bads_25", "egg_bads_26",
				"egg_bads_27", "egg_bads_28", "egg_bads_29", "egg_bads_30"));

		safePool2.goods.addAll(Arrays.asList("safe2_goods_1",
				"safe2_goods_2", "safe2_goods_3", "safe2_goods_4",
				"safe2_goods_5", "safe2_goods_6", "safe2_goods_7",
				"safe2_goods_8", "safe2_goods_9", "safe2_goods_10",
				"safe2_goods_11", "safe2_goods_12", "safe2_goods_13",
				"safe2_goods_14", "safe2_goods_15", "safe2_goods_16",
				"safe2_goods_17", "safe2_goods_18", "safe2_goods_19",
				"safe2_goods_20", "safe2_goods_21", "safe2_goods_22",
				"safe2_goods_23", "safe2_goods_24", "safe2_goods_25",
				"safe2_goods_26"));
		safePool2.bads.addAll(Arrays.asList("safe2_bads_1", "safe2_bads_2",
				"safe2_bads_3", "safe2_bads_4", "safe2_bads_5", "safe2_bads_6",
				"safe2_bads_7", "safe2_bads_8", "safe2_bads_9", "safe2_bads_10",
				"safe2_bads_11", "safe2_bads_12", "safe2_bads_13",
				"safe2_bads_14", "safe2_bads_15", "safe2_bads_16",
				"safe2_bads_17", "safe2_bads_18", "safe2_bads_19",
				"safe2_bads_20", "safe2_bads_21", "safe2_bads_22",
				"safe2_bads_23", "safe2_bads_24", "safe2_bads_25",
				"safe2_bads_26", "safe2_bads_27"));

		commonPool.goods.addAll(Arrays.asList("common_goods_1",
				"common_goods_2", "common_goods_3", "common_goods_4",
				"common_goods_5", "common_goods_6", "common_goods_7",
				"common_goods_8", "common_goods_9", "common_goods_10",
				"common_goods_11", "common_goods_12", "common_goods_13",
				"common_goods_14", "common_goods_15", "common_goods_16",
				"common_goods_17", "common_goods_18"));
		commonPool
				.bads.addAll(Arrays.asList("common_bads_1", "common_bads_2",
						"common_bads_3", "common_bads_4", "common_bads_5",
						"common_bads_6", "common_bads_7", "common_bads_8",
						"common_bads_9", "common_bads_10", "common_bads_11",
						"common_bads_12", "common_bads_13", "common_bads_14",
						"common_bads_15", "common_bads_16", "common_bads_17",
						"common_bads_18"));
	}

	public static SuggestionPool getInstance() {
		// Double-checked creation: the outer check avoids locking once built, and the inner check
		// stops two threads that both saw null from each building an instance.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new SuggestionPool();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取提示词，类型未知时返回 null
	 * 
	 * @return
	 */
	public final SuggestionSet pickSuggestions(int type, int regionIndex) {
		// A new set on every call, so callers can change the result without touching the pools.
		SuggestionSet products = new SuggestionSet();
		SuggestionSet pool = null;

		// Type codes 0 to 4 select common, period, safe1, egg and safe2; any other value returns
		// null.
		switch (type) {
		case 0:
			pool = commonPool;
			break;
		case 1:
			pool = periodPool;
			break;
		case 2:
			pool = safePool1;
			break;
		case 3:
			pool = eggPool;
			break;
		case 4:
			pool = safePool2;
			break;
		default:
			pool = null;
			break;
		}

		if (pool != null) {

			int attempts;
			String[] keys;
			int i;
			Context ctx;
			String pkg;
			Resources res;
			int t;
			String s;
			boolean isCycleEnd;

			isCycleEnd = false;
			attempts = 0;

			// The set is copied to an array so a random index can address it, in the set's
			// insertion order.
			keys = pool.goods.toArray(new String[] {});
			ctx = DayimaApplication.getAppContext();
			pkg = ctx.getPackageName();
			res = ctx.getResources();

			// Draws until three distinct goods are collected or 300 draws are made; repeated keys
			// are absorbed by the LinkedHashSet rather than counted twice.
			do {
				attempts++;
				// Math.random is in [0, 1), so i runs from 0 to size-1; with 18 goods, 0.99 gives
				// index 17.
				i = (int) (Math.random() * (double) pool.goods.size());
				t = res.getIdentifier(keys[i], "string", pkg);
				s = AppUtils.getStringById(t);

				// The check runs before any skip, so a drawn good carrying the cycle-end marker
				// text sets isCycleEnd even if it is a duplicate or filtered out below.
				if (s.indexOf(AppUtils.getStringById(R.string.suggestion_period_fft)) >= 0) {
					isCycleEnd = true;
				}

				// Period pool only: regionIndex 2 or less excludes the cycle_341 text, and 3 or
				// less excludes cycle_2111; so 2 blocks both, 3 blocks only cycle_2111, and 4
				// blocks neither.
				if (type == 1
						&& ((regionIndex <= 2 && s
								.equals(AppUtils.getStringById(R.string.suggestion_period_cycle_341))) || (regionIndex <= 3 && s
								.equals(AppUtils.getStringById(R.string.suggestion_period_cycle_2111))))) {

					// In a do-while, continue jumps to the loop condition, so a skipped draw still
					// counts toward the 300-draw cap.
					continue;
				}

				products.goods.add(keys[i]);

			} while (products.goods.size() < 3 && attempts < 300);

			// Reset so the bads get their own 300 draws.
			attempts = 0;
			keys = pool.bads.toArray(new String[] {});

			do {
				attempts++;
				i = (int) (Math.random() * (double) pool.bads.size());
				t = res.getIdentifier(keys[i], "string", pkg);
				s = AppUtils.getStringById(t);

				// After a cycle-end good was seen, bads containing the suggestion_common_sex text
				// are skipped.
				if (isCycleEnd
						&& s.indexOf(AppUtils.getStringById(R.string.suggestion_common_sex)) != -1) {
					continue;
				}

				products.bads.add(keys[i]);

			} while (products.bads.size() < 3 && attempts < 300);

			// Either side may hold fewer than three keys if its 300-draw cap was reached.
			return products;
		}

		// Reached only for an unknown type.
		return null;
	}
}
