/*
 * Saves a new protection password once it is non-empty and matches its confirmation, turns
 * protection on, closes SetPassword and fires the static result callback once.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class SetPasswordConfirmListener implements View.OnClickListener {
    final SetPassword activity;

    SetPasswordConfirmListener(SetPassword _activity) {
        this.activity = _activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String password = this.activity.passwordField.getText().toString();
        String confirmed = this.activity.confirmField.getText().toString();
        // Emptiness is checked first, so two empty fields give the enter-password message, not the
        // mismatch one.
        if (password.isEmpty()) {
            AppUtils.printObject("请输入密码");
            return;
        }
        if (!password.equals(confirmed)) {
            AppUtils.printObject("您输入的密码不一致哦");
            return;
        }
        Prefs.put("protect_password", this.activity.passwordField.getText().toString());
        Prefs.put("protect_status", "on");
        this.activity.finish();
        // Nulling the callback after use keeps it from firing again on a later set.
        if (SetPassword.resultCallback != null) {
            SetPassword.resultCallback.onResult("");
            SetPassword.resultCallback = null;
        }
        AppUtils.printObject("设置成功");
    }
}
