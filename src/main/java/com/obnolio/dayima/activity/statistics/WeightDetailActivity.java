/*
 * Shows the weight detail screen. The tip appears only when recorded weight has varied widely.
 * getWeightChange looks at weight events from 30 days before today's start onward, with no upper
 * bound. It parses each non-empty value, sorts them, and returns a prompt to keep recording when
 * the highest and lowest differ by more than 5. Clicks on the chart view, and on the detail item
 * added in onCreate, open StatWeight through onClick. Here showTip runs after inflateSection.
 */
package com.obnolio.dayima.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.stat.StatWeight;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WeightDetailActivity extends BaseDetailActivity implements View.OnClickListener {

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
        navData.findViewById(R.id.stat_weight_chart).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(AppUtils.getStringById(R.string.text_quicky_weight));
        addDetailItem(RecordType.WEIGHT, 
                getString(R.string.statistics_detail_chart_title_5), 
                getString(R.string.text_history), 
                this);

        inflateSection(R.layout.stat_detail_weight);

        showTip(getWeightChange());
        // 分析体重变化
    }

    private String getWeightChange() {
        ArrayList<String> args = new ArrayList<String>();
        // The arguments go in the same order as the placeholders, event first and then the lower
        // dateline bound.
        args.add(AppUtils.stringOrNull(EventType.PERIOD_WEIGHT.getId()));
        // This window starts 30 days back, one day further than the 29 used by the sleep and
        // intercourse screens.
        args.add(String.valueOf(CalendarLogic20.toDateline(CalendarDate.todayStartEpoch() - 30 * 3600 * 24)));

        // The query already excludes empty and null data, so every row reaching parseDouble has a
        // value.
        DbQuery query = new DbQuery("event = ? and dateline >= ? and data != '' and data is not null",
                args);

        QueryResult dif = null;
        PeriodDatabase db = null;
        try {
            db = new PeriodDatabase("events");
            ArrayList<HashMap<String, String>> result = db.query(query);
            dif = new QueryResult(result);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query returns null, so no tip is shown.
            return null;
        } finally {
            if (db != null)
                db.close();
        }
        if (dif.size() > 0) {
            double[] weights = new double[dif.size()];
            for (int i = 0; i < dif.size(); i++) {
                weights[i] = Double.parseDouble(dif.get(i).getString("data"));
            }
            // Sorting puts the lowest weight first and the highest last, so their difference is
            // the spread over the window.
            Arrays.sort(weights);
            // Example: weights 52.0, 55.5 and 58.0 spread by 6.0, which is more than 5, so the tip
            // appears. A spread of exactly 5 returns null.
            if ((weights[weights.length - 1] - weights[0]) > 5) {
                return getString(R.string.dcontinuerecord);
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        // A view with id 10086 opens StatWeight just as the chart view does.
        case 10086:
            intent.setClass(WeightDetailActivity.this, StatWeight.class);
            AppUtils.startIntentWithFlags(this, intent);
            break;
        case R.id.stat_weight_chart:
            intent.setClass(WeightDetailActivity.this, StatWeight.class);
            AppUtils.startIntentWithFlags(this, intent);
            break;
        default:
            break;
        }
    }
}
