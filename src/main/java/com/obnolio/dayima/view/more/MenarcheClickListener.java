/*
 * Opens SettingDialog for entering the menarche age and routes the typed text to
 * MenarcheInputCallback.
 */
package com.obnolio.dayima.view.more;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;

final class MenarcheClickListener implements View.OnClickListener {
    final SelfInfo selfInfo;

    MenarcheClickListener(SelfInfo _selfInfo) {
        this.selfInfo = _selfInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Installs the callback before the activity starts, because SettingDialog reports through
        // this static slot.
        SettingDialog.setResultListener(new MenarcheInputCallback(this));
        Intent intent = new Intent();
        intent.setClass(this.selfInfo.getContext(), SettingDialog.class);
        intent.putExtra(SettingDialog.hasEdit, "");
        intent.putExtra(SettingDialog.hasTitle, "请输入初潮年龄");
        Base.currentActivity().startActivity(intent);
    }
}
