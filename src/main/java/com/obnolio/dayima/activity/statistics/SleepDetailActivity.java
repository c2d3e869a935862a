/*
 * Shows the average sleep for the last 30 days, counting today. getProperty sums every non-empty
 * sleep-time value in that window, divides by the number of such rows, and keeps the result in
 * sleepAverage and sleepCount. It returns a best, good or bad rating as the tip. fillContent then
 * shows the day count and the average, rounded to one decimal, with pink 27-dip numbers.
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
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SleepDetailActivity extends BaseDetailActivity {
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
        text = getString(R.string.stat_str4) + " " + sleepCount + " " + getString(R.string.text_week_day);
        madText = new SpannableString(text);
        madText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), getString(R.string.stat_str4).length(),
                text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        madText.setSpan(new AbsoluteSizeSpan(27, true), getString(R.string.stat_str4).length(), text.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) navData.findViewById(R.id.summary1)).setText(madText);
        // Rounds to one decimal. Example: an average of 6.8333 becomes 68.333 + 0.5 = 68.833,
        // which truncates to 68 and divides to 6.8.
        text1 = getString(R.string.average_sleep_time) + " " + (float)((int)(sleepAverage*10+0.5))/10.0 + " "
                + getString(R.string.hour);
        madText1 = new SpannableString(text1);
        // This span ends two characters before the end rather than one, so the last two characters
        // of the text stay unstyled.
        madText1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")),
                getString(R.string.average_sleep_time).length(), text1.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        madText1.setSpan(new AbsoluteSizeSpan(27, true), getString(R.string.average_sleep_time).length(),
                text1.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) navData.findViewById(R.id.summary2)).setText(madText1);
    }

    /**
     * sleepAverage holds the running sum while getProperty loops and becomes the mean only once
     * sleepCount is known to be nonzero.
     */
    double sleepAverage = 0;
    int sleepCount = 0;// 记录数

    private String getProperty() {
        String str = null;

        DbQuery query = new DbQuery("dateline >= ? and dateline <= ? and event = ? ",
                new ArrayList<String>());

        query.second.add(
                "" + CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 29 * 3600 * 24));
        query.second.add("" + (CalendarLogic20.toDateline(CalendarDate.todayStartEpoch())));
        query.second.add("" + (EventType.PERIOD_SLEEP_TIME.getId()));

        ArrayList<HashMap<String, String>> dif = null;
        PeriodDatabase db = null;
        try {
            db = new PeriodDatabase("events");

            dif = db.query(query);
        } catch (Exception e) {
            // Unlike the other detail screens, a failure does not return early. dif stays null, so
            // the method returns null and the counters stay at 0.
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }

        if (dif != null) {
            Iterator<DbRow> it = new QueryResult(dif).iterator();
            while (it.hasNext()) {
                DbRow row = it.next();
                String sleeptime = row.getString("data");
                // Rows with empty data are skipped entirely, so they affect neither the count nor
                // the sum.
                if (!sleeptime.equals("")) {
                    sleepCount++;
                    sleepAverage += Double.parseDouble(sleeptime);
                }
            }
            // The zero check prevents dividing by zero when no row has data, and the result stays
            // null in that case.
            if (sleepCount != 0) {
                sleepAverage = sleepAverage / sleepCount;
                // Example: values 8, 7.5 and 5 average 6.83, which is rated good. An average of
                // exactly 9 is good, and exactly 6 is bad.
                if (sleepAverage > 9)
                    str = getString(R.string.best);
                else if (sleepAverage > 6)
                    str = getString(R.string.good);
                else
                    str = getString(R.string.bad);
            }
        }
        return str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(AppUtils.getStringById(R.string.text_sleep));

        addDetailItem(RecordType.SLEEP_TIME, 
                getString(R.string.average_sleep_quality), 
                getString(R.string.text_history), null);
        showTip(getProperty());
        inflateSection(R.layout.stat_detail_data);
    }
}
