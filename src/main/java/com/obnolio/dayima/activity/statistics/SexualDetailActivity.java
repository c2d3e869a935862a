/*
 * Shows the intercourse statistics for the last 30 days, counting today. getProperty queries the
 * events table twice: first for intercourse rows whose data is "1", collecting their days, then
 * for condom rows whose data is "1" on one of those days. It adds to sexCount and protectedCount
 * as it goes and returns the tip text. fillContent then renders the total and the difference
 * between the two counts as pink 27-dip numbers. onCreate calls getProperty before inflateSection.
 */
package com.obnolio.dayima.activity.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class SexualDetailActivity extends BaseDetailActivity {
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected final void fillContent(ViewGroup navData) {
        String text,text1;
        SpannableString madText,madText1;
        // 记录数
        text = getString(R.string.stat_str1) + " " + sexCount + " " + getString(R.string.text_week_day);
        madText = new SpannableString(text);
        madText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), getString(R.string.stat_str1).length(),
                text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        madText.setSpan(new AbsoluteSizeSpan(27, true), getString(R.string.stat_str1).length(), text.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) navData.findViewById(R.id.summary1)).setText(madText);
        // Example: sexCount 5 and protectedCount 3 show 2 on this line.
        text1 = getString(R.string.text_userightcondom) + " " + (sexCount-protectedCount) + " "
                + getString(R.string.text_week_day);
        madText1 = new SpannableString(text1);
        madText1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")),
                getString(R.string.text_userightcondom).length(), text1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        madText1.setSpan(new AbsoluteSizeSpan(27, true), getString(R.string.text_userightcondom).length(),
                text1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) navData.findViewById(R.id.summary2)).setText(madText1);
    }

    /**
     * sexCount and protectedCount start at 0, and getProperty only ever increments them, so each
     * call adds to the previous totals.
     */
    int sexCount = 0;// 记录数
    int protectedCount = 0;

    private String getProperty() {
        ArrayList<HashMap<String, String>> dif = null;
        String textAverage=null;
        // The window runs from today's start minus 2,505,600 (29 × 24 × 3600) to today's start,
        // both ends inclusive, and covers only intercourse events.
        DbQuery query = new DbQuery("dateline >= ? and dateline <= ? and event = ? ",
                new ArrayList<String>());
        query.second.add(
                "" + CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 29 * 3600 * 24));
        query.second.add("" + (CalendarLogic20.toDateline(CalendarDate.todayStartEpoch())));
        query.second.add("" + (EventType.PERIOD_SEX.getId()));
        PeriodDatabase db = null;
        try {
            db = new PeriodDatabase("events");
            dif = db.query(query);
            
        } catch (Exception e) {
        	e.printStackTrace();
        	// A failed first query returns null before either counter changes, so showTip receives
        	// null.
        	return null;
        } finally {
            if (db != null)
                db.close();
        }
        // Uses a set so that several intercourse rows on one day still register that day only once
        // for the protection check.
        HashSet<String> sexDays = new HashSet<String>();
        if (dif != null) {
			for (int j = 0; j < dif.size(); j++) {
				// Only rows whose data is exactly "1" are counted. sexCount counts rows, so two
				// such rows on one day add 2.
				if (dif.get(j).get("data").equals("1")) {
					sexCount++;
					sexDays.add(dif.get(j).get("dateline"));
				}
			}
			// The tip is set whenever the first query returns a list, even an empty one.
			textAverage=getString(R.string.text_sex_count);
        }
        DbQuery query1 = new DbQuery("dateline >= ? and dateline <= ? and event = ? ",
                new ArrayList<String>());
        query1.second.add(
                "" + CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 29 * 3600 * 24));
        query1.second.add("" + (CalendarLogic20.toDateline(CalendarDate.todayStartEpoch())));
        query1.second.add("" + (EventType.PERIOD_CON.getId()));
        try {
            db = new PeriodDatabase("events");
            dif = db.query(query1);
        } catch (Exception e) {
        	e.printStackTrace();
        	// A failure here returns null even though sexCount has already been filled.
        	return null;
        } finally {
            if (db != null)
                db.close();
        }
        if (dif != null) {
            for (int j = 0; j < dif.size(); j++) {
                // Protection counts only on days with intercourse, as in IntercourseView.
                if (dif.get(j).get("data").equals("1") && sexDays.contains(dif.get(j).get("dateline"))) {
                    protectedCount++;
                }
            }
        }
        return textAverage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(AppUtils.getStringById(R.string.text_sex));
        addDetailItem(RecordType.INTERCOURSE, 
                getString(R.string.text_record_nbr), 
                getString(R.string.text_history), null);
        showTip(getProperty());
        inflateSection(R.layout.stat_detail_data);
    }
}
