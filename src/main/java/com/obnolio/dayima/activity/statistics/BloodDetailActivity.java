/*
 * Shows the menstrual flow chart and a tip list for the most recent period. The tips are built
 * from that period's symptom records.
 */
package com.obnolio.dayima.activity.statistics;

import android.os.Bundle;
import android.util.Pair;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 经血详情
 */
public class BloodDetailActivity extends BaseDetailActivity {
	/**
	 * Looks at period ranges from the last 60 days and returns null when there are none or the
	 * latest range's second value is 0. Otherwise it reads symptom events from that range's start
	 * through today. Each event gets at most one tip, chosen by keyword pairs of flow amount and
	 * colour, with a cramps keyword picking between two groups of three tips.
	 */
	private String buildSummary() {
		StringBuffer sb = new StringBuffer();

		long today = CalendarLogic20.getTodayDateline();
		long startMonth = CalendarLogic20.addDays(today, -60);
		ArrayList<Pair<Long, Long>> list = CalendarLogic20.getPeriodRanges(startMonth, today);
		if (list.size() != 0 && list.get(list.size() - 1).second != 0) {
			// 获取现在的周期的经量与血色
			ArrayList<String> selectArgs = new ArrayList<String>();
			selectArgs.add(AppUtils.stringOrNull(EventType.PERIOD_SYM.getId()));
			selectArgs.add(String.valueOf(list.get(list.size() - 1).first));
			selectArgs.add(AppUtils.stringOrNull(CalendarLogic20.getTodayDateline()));
			DbQuery dbQuery = new DbQuery("event = ? and dateline >= ? and dateline <= ?", selectArgs);
			PeriodDatabase pdb = null;
			QueryResult relist;
			try {
				pdb = new PeriodDatabase("events");
				relist = new QueryResult(pdb.query(dbQuery));
			} catch (Exception e) {
				e.printStackTrace();
				// If the query fails the method returns null, so showTip shows nothing.
				return null;
			} finally {
				if (pdb != null) {
					pdb.close();
				}
			}
			if (relist.size() > 0) {
				// The set drops repeats and keeps first-seen order; five days with the same
				// keyword pair yield one tip.
				LinkedHashSet<String> set = new LinkedHashSet<String>();
				for (DbRow row : relist) {
					Event event = new Event();
					event.fromDb(row);
					String buff = event.getData();
					// Rows with cramps are checked only against the first three pairs. A cramps
					// row with heavy, light-coloured flow adds no tip.
					if (buff.contains("痛经")) {
						if (buff.contains("血量很少") && buff.contains("血色很深")) {
							set.add(getString(R.string.menses_str_listTip1));
						} else if (buff.contains("血量很少") && buff.contains("血色很浅")) {
							set.add(getString(R.string.menses_str_listTip2));
						} else if (buff.contains("血量很多") && buff.contains("血色很深")) {
							set.add(getString(R.string.menses_str_listTip3));
						}
					} else if (buff.contains("血量很多") && buff.contains("血色很浅")) {
						set.add(getString(R.string.menses_str_listTip4));
					} else if (buff.contains("血量很少") && buff.contains("血色很浅")) {
						set.add(getString(R.string.menses_str_listTip5));
					} else if (buff.contains("血量很多") && buff.contains("血色很深")) {
						set.add(getString(R.string.menses_str_listTip6));
					}
				}
				Iterator<String> it = set.iterator();
				while (it.hasNext()) {
					// Each tip is followed by two CRLF pairs, so tips are separated by blank
					// lines.
					sb.append(it.next()).append("\r\n\r\n");
				}
			}
		} else {
			return null;
		}
		// This can be an empty string when no row matches; showTip ignores it.
		return sb.toString();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.menses_str_listTip));
		addDetailItem(RecordType.BLOOD_VOLUME, getString(R.string.menses_str_course_time), getString(R.string.menses_str_course_title), null);

		showTip(buildSummary());
	}

}
