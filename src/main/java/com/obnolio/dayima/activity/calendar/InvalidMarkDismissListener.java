package com.obnolio.dayima.activity.calendar;

import android.view.View;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.util.AppUtils;

final class InvalidMarkDismissListener implements View.OnClickListener {
    final InvaildmarkDetailActivity activity;

    InvalidMarkDismissListener(InvaildmarkDetailActivity invaildmarkDetailActivity) {
        this.activity = invaildmarkDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        MainPageActivity.refreshStat();
        AppUtils.printObject(AppUtils.getStringById(2131165556));
        this.activity.finish();
        Analytics.track(AnalyticsEvent.PREGNANT_DELETE_ICON);
        EventReporter.reportEvent(AnalyticsEvent.PREGNANT_DELETE_ICON, this.activity);
    }
}
