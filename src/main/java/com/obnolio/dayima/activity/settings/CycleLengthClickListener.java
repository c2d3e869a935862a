/*
 * Opens the settings input dialog with a prompt title for the cycle length in days, after
 * registering a CycleLengthInputCallback that checks and stores the answer.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.view.more.SettingDialog;

//周期长度点击

final class CycleLengthClickListener implements View.OnClickListener {
    final SetInfo info;

    CycleLengthClickListener(SetInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // The callback is registered before the dialog activity is started, so the dialog has a
        // receiver for the entered text.
        SettingDialog.setResultListener(new CycleLengthInputCallback(this));

        Intent intent = new Intent();
        intent.setClass(this.info.asContext(), SettingDialog.class);
        intent.putExtra(SettingDialog.hasEdit, "");
        intent.putExtra(SettingDialog.hasTitle, "请输入周期天数");

        Base.currentContext().startActivity(intent);
    }
}
