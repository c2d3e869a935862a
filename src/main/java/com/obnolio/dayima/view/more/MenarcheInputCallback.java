/*
 * Validates a typed menarche age against the current age from PeriodPrefs, stores it as a point in
 * time derived from info_age, shows the number on SelfInfo and stops the sync manager.
 */
package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.Calendar;

final class MenarcheInputCallback implements TextResultCallback {
    final MenarcheClickListener parent;

    MenarcheInputCallback(MenarcheClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        // Current age; a value of 0 or less disables the upper check below.
        int startAge = PeriodPrefs.getAge();
        // Non-numeric input becomes 0 and is rejected; with startAge 30, for example, 13 passes
        // and 31 is rejected.
        int age = AppUtils.parseIntOrDefault(result, 0);
        if (age <= 0) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_start_error));
            return;
        }
        // The menarche age may not exceed the current age, if one is set
        if (startAge > 0 && age > startAge) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_start_max_error));
            return;
        }
        // Adds the age in years to the info_age value through CalendarDate and stores the result
        // in epoch seconds; input 13 stores info_age's moment plus 13 years.
        Prefs.put("info_menarche", new CalendarDate(Prefs.getLong("info_age")).addField(Calendar.YEAR, age).toEpochSeconds());
        this.parent.selfInfo.startDateView.setText(new StringBuilder(String.valueOf(age)).toString());
        AppUtils.printObject(AppUtils.getStringById(R.string.info_success));
        SyncManager.getInstance().stop();
    }
}
