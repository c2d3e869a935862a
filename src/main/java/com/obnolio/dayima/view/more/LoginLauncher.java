/*
 * Launches DayimaLoginActivity from the current activity, ignoring the text it receives, and
 * registers LoginFinishedCallback so the account screen updates when login is done.
 */
package com.obnolio.dayima.view.more;

import android.content.Intent;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.settings.DayimaLoginActivity;

final class LoginLauncher implements TextResultCallback {
    final AccountManage accountManage;

    LoginLauncher(AccountManage _accountManage) {
        this.accountManage = _accountManage;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        Intent intent = new Intent();
        intent.setClass(this.accountManage.getContext(), DayimaLoginActivity.class);
        // The listener is registered before the activity starts and replaces any previous one.
        DayimaLoginActivity.setLoginListener(new LoginFinishedCallback(this));
        Base.currentActivity().startActivity(intent);
    }
}
