/*
 * Validates a typed cycle length against fixed bounds and the stored period length, saves it as
 * info_cycle, shows it on SelfInfo, refreshes the calendar and statistics and stops the sync
 * manager.
 */
package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class CycleInputCallback implements TextResultCallback {
    final CycleClickListener parent;

    CycleInputCallback(CycleClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        new CycleAnalyzer();
        // Here age holds the cycle length; non-numeric input becomes 0 and fails the minimum
        // check.
        int age = AppUtils.parseIntOrDefault(result, 0);
        // Stored period length used below: with info_period 20, an input of 18 passes the bounds
        // but is rejected since 20 >= 18, while 28 with info_period 5 is saved.
        int maxPeriod = Prefs.getInt("info_period");
        // Accepted cycles run 15 to 100 days inclusive.
        if (age < 15) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_cycle_min_error));
            return;
        }
        if (age > 100) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_cycle_max_error));
            return;
        }
        // The cycle must be longer than the period
        if (maxPeriod >= age) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_cycle_period_error));
            return;
        }
        Prefs.put("info_cycle", Integer.valueOf(age));
        this.parent.selfInfo.cycleLengthView.setText(new StringBuilder(String.valueOf(age)).toString());
        AppUtils.printObject(AppUtils.getStringById(R.string.info_success));
        // Runs only after info_cycle is saved, so the calendar and statistics redraw from the new
        // value.
        MainPageActivity.refreshCalendarAndStat();
        SyncManager.getInstance().stop();
    }
}
