/*
 * Sends analytics events to the Umeng MobclickAgent, naming each event by joining an
 * AnalyticsEvent's category, action and label with underscores. joinEventKey builds that name, and
 * both report methods pass it on, the second adding an attribute map.
 */
package com.obnolio.dayima.logic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 多级统计事件上报
 *
 */
public final class EventReporter {
	/**
	 * 以下划线拼接事件名，空项以 unknown 代替
	 */
	private static String joinEventKey(String... eventGroups) {
		// A null array and an empty array both produce the plain key unknown.
		if (eventGroups == null) {
			return "unknown";
		}

		int lastIndex = eventGroups.length - 1;
		if (lastIndex >= 0) {
			StringBuffer key = new StringBuffer("");
			// Every element but the last gets a trailing underscore, so {"cycle", null, "tap"}
			// becomes cycle_unknown_tap; blank entries are also overwritten in the caller's array.
			for (int i = 0; i < lastIndex; i++) {
				if (eventGroups[i] == null || eventGroups[i].equals("")) {
					eventGroups[i] = "unknown";
				}
				key.append(eventGroups[i]);
				key.append("_");
			}

			// The last element is handled on its own so the key does not end in an underscore.
			if (eventGroups[lastIndex] == null
					|| eventGroups[lastIndex].equals("")) {
				eventGroups[lastIndex] = "unknown";
			}
			key.append(eventGroups[lastIndex]);

			return key.toString();
		} else {
			return "unknown";
		}
	}

	/**
	 * 记录一个多级统计事件
	 * 
	 * @param eventDefinition
	 * @param ctx
	 */
	public static void reportEvent(AnalyticsEvent eventDefinition, Context ctx) {
		MobclickAgent.onEvent(
				ctx,
				joinEventKey(eventDefinition.category, eventDefinition.action,
						eventDefinition.label));
	}

	/**
	 * 记录一个多属性统计事件
	 * 
	 * @param eventDefinition
	 * @param ctx
	 * @param attributes
	 */
	public static void reportEventWithParams(AnalyticsEvent eventDefinition,
			Context ctx, HashMap<String, String> attributes) {

		MobclickAgent.onEvent(
				ctx,
				joinEventKey(eventDefinition.category,
						eventDefinition.action, eventDefinition.label),
				attributes);
	}
}
