/*
 * Validates a period length from the settings dialog against 1 to 20 days. When it is valid, it
 * writes the length into the period field of the SetInfo screen; values outside the range only
 * show a message. Unlike the cycle length check, it does not compare against a stored cycle.
 */
package com.obnolio.dayima.activity.settings;

import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.more.TextResultCallback;

final class PeriodLengthInputCallback implements TextResultCallback {
    final PeriodLengthClickListener parent;

    PeriodLengthInputCallback(PeriodLengthClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(String text) {
        new CycleAnalyzer();
        int length = AppUtils.parseIntOrDefault(text, 0);

        // For example, 0 shows the too-small message, which also covers text mapped to the
        // fallback, and 21 shows the too-large one.
        if (length < Integer.valueOf(1).intValue()) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_period_length_small));
        } else if (length > Integer.valueOf(20).intValue()) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_period_length_large));
        } else {
            ((EditText) this.parent.info.findViewById(R.id.settingEdit_setinfo_period)).setText(new StringBuilder(String.valueOf(length)).toString());
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_opera_success));
        }
    }
}
