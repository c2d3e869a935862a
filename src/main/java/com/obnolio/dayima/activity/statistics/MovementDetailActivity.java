/*
 * Shows the exercise chart, a tip and a count of ordinary-exercise days over the last 30 days.
 * buildSummary stores the query rows and the count in fields. fillContent writes that count into
 * the section, so onCreate must call buildSummary before inflateSection.
 */
package com.obnolio.dayima.activity.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 运动详情
 */
public class MovementDetailActivity extends BaseDetailActivity {
	/**
	 * Keeps the raw rows from the most recent buildSummary; stays null if the query threw.
	 */
	ArrayList<HashMap<String, String>> records = null;
	/**
	 * Set by buildSummary and shown by fillContent; it stays 0 on query failure.
	 */
	int normalCount = 0;

	private String buildSummary() {
		String tip = null;
		DbQuery dq = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
		// Starts 29 days before today's start, giving a 30-day inclusive window.
		dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 29 * 24 * 60 * 60) + "");
		dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
		dq.second.add(EventType.PERIOD_SYM.getId() + "");
		PeriodDatabase pdb = null;
		try {
			pdb = new PeriodDatabase("events");
			records = pdb.query(dq);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (pdb != null) {
				pdb.close();
			}
		}
		if (records != null) {
			QueryResult qr = new QueryResult(records);
			for (DbRow row : qr) {
				// Counts rows whose data contains the ordinary-exercise keyword, one per row.
				if (row.getString("data").contains("运动普通")) {
					normalCount++;
				}
			}
			// More than 15 gives tip1, 8 to 15 gives tip2, 7 or fewer gives tip3; a count of 10
			// picks tip2.
			if (normalCount > 15) {
				tip = getString(R.string.movement_detail_tip1);
			} else if (normalCount > 7) {
				tip = getString(R.string.movement_detail_tip2);
			} else {
				tip = getString(R.string.movement_detail_tip3);
			}
		}

		return tip;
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
	protected final void fillContent(ViewGroup fillerView) {
		String str1 = getString(R.string.movement_detail_frequency);
		// Borrows the unit string from the bowel-movement screen.
		String str2 = str1 + " " + normalCount + " " + getString(R.string.defecation_detail_frequency_little_time);
		SpannableString ss = new SpannableString(str2);
		// Same span range as the bowel-movement screen: from the space after str1 up to, but not
		// including, the last character.
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), str1.length(), str2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(27, true), str1.length(), str2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		TextView tv = (TextView) fillerView.findViewById(R.id.frequency);
		tv.setText(ss);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.movement_detail_tip));
		addDetailItem(RecordType.MOVEMENT, getString(R.string.menses_str_course_time), getString(R.string.menses_str_course_time_summary), null);
		showTip(buildSummary());
		// Reuses the bowel-movement section layout, so that layout must keep a frequency TextView
		// for fillContent.
		inflateSection(R.layout.widget_defecation_stat);
	}
}
