/*
 * Runs when the login screen finishes and, if AccountManage has a logged-in view, shows it and
 * fills the nick field from the stored user_nick.
 */
package com.obnolio.dayima.view.more;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.settings.SettingsCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class LoginFinishedCallback implements SettingsCallback {
    final LoginLauncher parent;

    LoginFinishedCallback(LoginLauncher _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.activity.settings.SettingsCallback
    public final void onDone() {
        // Does nothing when loggedInView is null; unlike the registration path, anonymousView's
        // visibility is left unchanged here.
        if (this.parent.accountManage.loggedInView != null) {
            this.parent.accountManage.loggedInView.setVisibility(View.VISIBLE);
            TextView loggedInNick = (TextView) this.parent.accountManage.findViewById(R.id.id_nick);
            loggedInNick.setText(Prefs.getString("user_nick"));
        }
    }
}
