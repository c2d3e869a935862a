/*
 * Checks the age text that the settings dialog returns. When the age is in 1 to 100, it writes the
 * age into the age field of the owning SetInfo screen; other values only show a message.
 */
package com.obnolio.dayima.activity.settings;

import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.more.TextResultCallback;

//年龄输入框回调
final class AgeInputCallback implements TextResultCallback {
    /**
     * The SetInfo screen's age field is reached through this listener's info field.
     */
    final AgeClickListener parent;
    AgeInputCallback(AgeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(String text) {
        // 0 is the fallback passed here, so a result of 0 lands in the first branch, just like any
        // negative age.
        int age = AppUtils.parseIntOrDefault(text, 0);
        // The checks run in order: for example 0 shows the right-age reminder, 101 shows the
        // too-big message, and 30 is accepted.
        if (age <= 0) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_right_age));
        } else if (age > 100) {
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_big_age));
        } else {
            ((EditText) this.parent.info.findViewById(R.id.settingEdit_setinfo_age)).setText(new StringBuilder(String.valueOf(age)).toString());
            AppUtils.printObject(AppUtils.getStringById(R.string.dayima_showdialog_msg_opera_success));
        }
    }
}
