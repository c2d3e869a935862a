/*
 * Validates a typed period length, saves it as info_period, shows it on SelfInfo, refreshes the
 * calendar and statistics and stops the sync manager.
 */
package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class PeriodInputCallback implements TextResultCallback {
    final PeriodClickListener parent;

    PeriodInputCallback(PeriodClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        new CycleAnalyzer();
        // Here age holds the period length in days; non-numeric input parses to 0 and fails the
        // first check.
        int age = AppUtils.parseIntOrDefault(result, 0);
        // Accepts 1 to 20 inclusive: "0" gets info_period_error, "21" gets info_period_error1, "5"
        // is saved.
        if (age < 1) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_period_error));
            return;
        }
        if (age > 20) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_period_error1));
            return;
        }
        // CycleInputCallback reads this value and requires a cycle longer than it.
        Prefs.put("info_period", Integer.valueOf(age));
        this.parent.selfInfo.periodLengthView.setText(new StringBuilder(String.valueOf(age)).toString());
        AppUtils.printObject(AppUtils.getStringById(R.string.info_success));
        MainPageActivity.refreshCalendarAndStat();
        SyncManager.getInstance().stop();
    }
}
