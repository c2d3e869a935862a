/*
 * Shows the mood chart and a mood summary section. inflateSection calls fillContent, which starts
 * a worker thread so the database read stays off the UI thread. loadMoodCounts tallies moods from
 * the last 30 days of symptom records into the activity's counters and then posts
 * MoodSummaryUpdater to the UI thread to display them.
 */
package com.obnolio.dayima.activity.statistics;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;

/**
 * 情绪状态详情
 */
public class MoodDetailActivity extends BaseDetailActivity {
	/**
	 * These counters are written on a worker thread and read by MoodSummaryUpdater after it is posted
	 * to the UI thread.
	 */
	int recordCount = 0;
	int goodMoodCount = 0;
	int badMoodCount = 0;

	/**
	 * 统计近期各心情记录次数，完成后在主线程显示
	 */
	static void loadMoodCounts(MoodDetailActivity activity, ViewGroup fillerView) {
		// Uses the same 30-day window as the other detail screens. Each record counts once, under
		// the first mood option its data contains. Any exception skips the UI post, so the section
		// is never updated.
		try {
			DbQuery dq = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
			dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 29 * 24 * 60 * 60) + "");
			dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
			dq.second.add(EventType.PERIOD_SYM.getId() + "");
			QueryResult records = EventStore.queryEvents(dq);
			ArrayList<String> moodLabels = SymptomHelper.getMoodOptions();
			if (records != null) {
				int size = records.size();
				for (int i = 0; i < size; i++) {
					String data = records.get(i).getString("data");
					int labelCount = moodLabels.size();
					// The break stops at the first match in option order; a record holding two
					// mood labels adds 1 to recordCount, not 2.
					for (int j = 0; j < labelCount; j++) {
						if (data.contains(moodLabels.get(j))) {
							activity.recordCount++;
							// Only the very-bad and very-good mood labels feed the two extra
							// counters; other matched moods add only to recordCount.
							if (moodLabels.get(j).equals("心情很差")) {
								activity.badMoodCount++;
							} else if (moodLabels.get(j).equals("心情很好")) {
								activity.goodMoodCount++;
							}
							break;
						}
					}
				}
			}
			// Posted once, after every record is counted, so the updater sees final totals.
			activity.runOnUiThread(new MoodSummaryUpdater(activity, fillerView));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void fillContent(ViewGroup fillerView) {
		// Returns at once; the section is attached with placeholder content and the counts arrive
		// later.
		new Thread(new MoodDetailRefresher(this, fillerView)).start();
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
		setTitleText(AppUtils.getStringById(R.string.mood_detail_tip));
		addDetailItem(RecordType.MOOD, getString(R.string.menses_str_course_time), getString(R.string.menses_str_course_time_summary), null);
		inflateSection(R.layout.widget_mood_stat);

	}
}
