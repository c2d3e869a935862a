/*
 * Checks the old password against the expected value, then requires a non-empty new password typed
 * the same twice; on success it stores the password, turns protection on, closes SetPassword and
 * fires its one-shot static result callback.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class ChangePasswordConfirmListener implements View.OnClickListener {
    final SetPassword activity;
    /**
     * Value the old-password field must equal exactly, with no trimming or case folding.
     */
    private final String expected;

    ChangePasswordConfirmListener(SetPassword _activity, String _expected) {
        this.activity = _activity;
        this.expected = _expected;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String oldPassword = this.activity.oldPasswordField.getText().toString();
        // Each failed check shows a message and returns, leaving preferences unchanged and the
        // screen open.
        if (!this.expected.equals(oldPassword)) {
            AppUtils.printObject("原始密码错误");
            return;
        }
        String password = this.activity.passwordField.getText().toString();
        String confirmed = this.activity.confirmField.getText().toString();
        if (password.isEmpty()) {
            AppUtils.printObject("请输入密码");
            return;
        }
        if (!password.equals(confirmed)) {
            AppUtils.printObject("您输入的新密码不一致哦");
            return;
        }
        Prefs.put("protect_password", this.activity.passwordField.getText().toString());
        Prefs.put("protect_status", "on");
        this.activity.finish();
        // Nulling the static callback after calling it makes it run once, so a later SetPassword
        // use does not fire it again.
        if (SetPassword.resultCallback != null) {
            SetPassword.resultCallback.onResult("");
            SetPassword.resultCallback = null;
        }
        AppUtils.printObject("修改成功");
    }
}
