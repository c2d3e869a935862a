/*
 * Validates the age typed into SettingDialog, stores a value derived from it, shows the number on
 * SelfInfo and stops the sync manager.
 */
package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class AgeInputCallback implements TextResultCallback {
    final AgeClickListener parent;

    AgeInputCallback(AgeClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        // Unparseable or empty input falls back to 0 and fails the first check; accepted values
        // run 1 to 100, e.g. "30" passes and "101" gets the max-age message.
        int age = AppUtils.parseIntOrDefault(result, 0);
        if (age <= 0) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_age_error));
            return;
        }
        if (age > 100) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_age_max_error));
            return;
        }
        // Stores the result of getDateOffsetMillis for the age under info_age, not the age itself.
        Prefs.put("info_age", AppUtils.getDateOffsetMillis(age));
        this.parent.selfInfo.periodDaysView.setText(new StringBuilder(String.valueOf(age)).toString());
        AppUtils.printObject(AppUtils.getStringById(R.string.info_success));
        SyncManager.getInstance().stop();
    }
}
