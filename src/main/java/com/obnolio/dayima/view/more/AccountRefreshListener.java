/*
 * Login callback that AccountManage hands to DayimaLoginActivity. On onDone it hides the panel's
 * anonymous view, shows the logged-in view and copies Prefs "user_nick" into the id_nick text.
 */
package com.obnolio.dayima.view.more;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.settings.SettingsCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class AccountRefreshListener implements SettingsCallback {
    final AccountManage accountManage;

    AccountRefreshListener(AccountManage am) {
        accountManage = am;
    }

    @Override
    public final void onDone() {
        accountManage.anonymousView.setVisibility(View.GONE);
        accountManage.loggedInView.setVisibility(View.VISIBLE);
        TextView nickView = (TextView) accountManage.findViewById(R.id.id_nick);
        nickView.setText(Prefs.getString("user_nick"));
    }
}
