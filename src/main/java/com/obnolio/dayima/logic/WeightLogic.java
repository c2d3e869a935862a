/*
 * Reads weight data. getPeriodWeight loads the most recently modified period-weight event with
 * positive data and parses that data as a float. It returns 0 when there is no such row, when the
 * query throws, or when the event is not flagged true. getWeightState bundles the stored CUR_ST
 * and target-weight preferences into a WeightState.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

import java.util.ArrayList;

public final class WeightLogic {

	static CustomDialog cachedCursor = null;

	public static float getPeriodWeight() {
		DbRow cache = null;

		ArrayList<String> params = new ArrayList<String>();
		// The event id is bound to the ? placeholder instead of being written into the SQL text.
		params.add(AppUtils.stringOrNull(Long.valueOf(EventType.PERIOD_WEIGHT
				.getId())));

		DbQuery queryParam = new DbQuery("data > 0  and event= ?", params);

		PeriodDatabase helper = null;
		try {
			helper = new PeriodDatabase("events");
			// Descending mtime order puts the most recently modified entry first.
			cache = new DbRow(helper.query(queryParam,
					" mtime desc "));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (helper != null) {
				helper.close();
			}
		}

		float tmpVal = 0;

		if (null != cache) {
			Event period = new Event();
			period.fromDb(cache);

			if (period.isTrue()) {
				tmpVal = AppUtils.toFloatSafe(period.getData());
			}
		}

		return tmpVal;
	}

	public final WeightState getWeightState() {
		return new WeightState(this, Prefs.getInt(WeightStateKey.CUR_ST),
				Prefs.getInt(WeightStateKey.CUR_TARGET_WEIGHT));
	}
}
