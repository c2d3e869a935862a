/*
 * Unlocks the app when the entered password equals the expected one: it stamps Base's last pause
 * time with the current time, unlocks LockState and closes SetPassword; a mismatch only shows an
 * error.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.LockState;
import com.obnolio.dayima.util.AppUtils;

final class ConfirmPasswordListener implements View.OnClickListener {
    final SetPassword activity;
    private final String expected;

    ConfirmPasswordListener(SetPassword _activity, String expected) {
        this.activity = _activity;
        this.expected = expected;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String password = this.activity.passwordField.getText().toString();
        if (!this.expected.equals(password)) {
            AppUtils.printObject("输入密码有误");
            return;
        }
        // Runs before unlock and finish, so the stored pause time is the moment of the correct
        // entry.
        Base.setLastPauseTime(System.currentTimeMillis());
        LockState.unlock();
        this.activity.finish();
    }
}
