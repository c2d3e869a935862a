/*
 * Opens SettingDialog for entering the period length in days and hands the typed text to
 * PeriodInputCallback.
 */
package com.obnolio.dayima.view.more;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;

final class PeriodClickListener implements View.OnClickListener {
    final SelfInfo selfInfo;

    PeriodClickListener(SelfInfo _selfInfo) {
        this.selfInfo = _selfInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Set before the activity starts, so the dialog's static slot holds this callback when the
        // value is submitted.
        SettingDialog.setResultListener(new PeriodInputCallback(this));
        Intent intent = new Intent();
        intent.setClass(this.selfInfo.getContext(), SettingDialog.class);
        intent.putExtra(SettingDialog.hasEdit, "");
        intent.putExtra(SettingDialog.hasTitle, "请输入经期天数");
        Base.currentActivity().startActivity(intent);
    }
}
