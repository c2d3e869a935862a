/*
 * Validates a cycle length entered in the settings dialog. The length must be 15 to 100 days and
 * longer than the stored period length read from the preference info_period. Only then is it
 * written into the cycle field of the SetInfo screen; otherwise a matching message is shown.
 */
package com.obnolio.dayima.activity.settings;

import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.more.TextResultCallback;

final class CycleLengthInputCallback implements TextResultCallback {
    final CycleLengthClickListener parent;

    CycleLengthInputCallback(CycleLengthClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(String text) {
        new CycleAnalyzer();
        int length = AppUtils.parseIntOrDefault(text, 0);
        // The stored period length is a floor for the cycle: with a period of 5, a cycle of 5 is
        // refused and a cycle of 6 is accepted.
        int periodLength = Prefs.getInt("info_period");

        // The checks run in order, so 10 shows the too-small message even when the period rule
        // would also fail, and text mapped to 0 is reported as too small.
        if (length < 15) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_cycle_length_small));
        } else if (length > Integer.valueOf(100).intValue()) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_cycle_length_large));
        } else if (periodLength >= length) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_period_cycle_length));
        } else {
            ((EditText) this.parent.info.findViewById(R.id.settingEdit_setinfo_cycle)).setText(new StringBuilder(String.valueOf(length)).toString());
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_opera_success));
        }
    }
}
