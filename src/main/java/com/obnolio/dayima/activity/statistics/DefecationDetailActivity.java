/*
 * Shows the bowel-movement chart, a tip and a count of normal days over the last 30 days.
 * buildSummary counts the symptom records and stores the count in normalCount. fillContent then
 * writes that count into the inflated section, so onCreate must call buildSummary before
 * inflateSection.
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
 * 排便详情
 */
public class DefecationDetailActivity extends BaseDetailActivity {
	/**
	 * Written only by buildSummary and read by fillContent; it stays 0 if the query fails.
	 */
	int normalCount = 0;

	private String buildSummary() {
		String tip = null;
		PeriodDatabase pdb = null;
		DbQuery dq = new DbQuery("dateline >= ? and dateline <= ? and event = ? ", new ArrayList<String>());
		// Starts 29 days before today's start, so with today's end the window covers 30 days
		// inclusive.
		dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 29 * 24 * 60 * 60) + "");
		dq.second.add(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch()) + "");
		dq.second.add(EventType.PERIOD_SYM.getId() + "");
		ArrayList<HashMap<String, String>> records = null;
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
		// With no result list the tip stays null and no tip box appears.
		if (records != null) {
			QueryResult qr = new QueryResult(records);
			for (DbRow row : qr) {
				// Each row counts at most once, whatever the keyword count in its data.
				if (row.getString("data").contains("排便正常")) {
					normalCount++;
				}
			}
			// Eleven or more normal records give the normal tip; 10 or fewer give the other.
			if (normalCount > 10) {
				tip = getString(R.string.defecation_detail_normal);
			} else {
				tip = getString(R.string.defecation_detail_nonnormal);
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

		String str1 = getString(R.string.defecation_detail_frequency);
		String str2 = str1 + " " + normalCount + " " + getString(R.string.defecation_detail_frequency_little_time);
		SpannableString ss = new SpannableString(str2);
		// The spans run from the space after str1 to just before the last character. With a count
		// of 12 and a one-character unit, " 12 " is pink and enlarged (27 dip) and the unit is
		// not.
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), str1.length(), str2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(27, true), str1.length(), str2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		TextView tv = (TextView) fillerView.findViewById(R.id.frequency);
		tv.setText(ss);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.defecation_detail_tip));
		addDetailItem(RecordType.DEFECATION, getString(R.string.menses_str_course_time), getString(R.string.menses_str_course_time_summary), null);
		showTip(buildSummary());
		// Must come after buildSummary, because fillContent reads normalCount during this call.
		inflateSection(R.layout.widget_defecation_stat);
	}
}
