/*
 * Opens the settings input dialog with a prompt title for the period length in days, after
 * registering a PeriodLengthInputCallback that checks and stores the answer.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.view.more.SettingDialog;

//经期长度点击

final class PeriodLengthClickListener implements View.OnClickListener {
    final SetInfo info;

    PeriodLengthClickListener(SetInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The callback is registered before the dialog activity is started, so the dialog has a
        // receiver for the entered text.
        SettingDialog.setResultListener(new PeriodLengthInputCallback(this));

        Intent intent = new Intent();
        intent.setClass(this.info.asContext(), SettingDialog.class);
        intent.putExtra(SettingDialog.hasEdit, "");
        intent.putExtra(SettingDialog.hasTitle, "请输入经期天数");

        Base.currentContext().startActivity(intent);
    }
}
