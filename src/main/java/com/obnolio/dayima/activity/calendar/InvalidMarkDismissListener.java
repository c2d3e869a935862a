/*
 * Handles the delete button on the pregnancy mark page. It stores "0" for both the pregnancy start
 * and end event ids on the day given by the activity's "dateline" extra. It then refreshes the
 * main page statistics, shows a message, closes the page and records the deletion in analytics.
 */
package com.obnolio.dayima.activity.calendar;

import android.view.View;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

final class InvalidMarkDismissListener implements View.OnClickListener {
    final InvaildmarkDetailActivity activity;

    InvalidMarkDismissListener(InvaildmarkDetailActivity invaildmarkDetailActivity) {
        this.activity = invaildmarkDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Map<Long, String> marks = new HashMap<Long, String>();
        marks.put(EventType.PREGNANT_ST.getId(), "0");
        marks.put(EventType.PREGNANT_END.getId(), "0");
        // The extra must parse as a long; a non-numeric value makes parseLong throw
        // NumberFormatException before anything is saved.
        EventStore.saveEvents(marks, Long.parseLong(this.activity.getIntent().getStringExtra("dateline")));
        MainPageActivity.refreshStat();
        AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert66));
        this.activity.finish();
        Analytics.track(AnalyticsEvent.PREGNANT_DELETE_ICON);
        EventReporter.reportEvent(AnalyticsEvent.PREGNANT_DELETE_ICON, this.activity);
    }
}
