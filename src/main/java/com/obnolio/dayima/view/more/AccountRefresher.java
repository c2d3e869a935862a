/*
 * Reacts to a finished registration by switching the AccountManage screen from its anonymous view
 * to its logged-in view and filling the nick field from the stored user_nick preference.
 */
package com.obnolio.dayima.view.more;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.settings.RegisterDoneListener;
import com.obnolio.dayima.utils.prefs.Prefs;

final class AccountRefresher implements RegisterDoneListener {
    final AccountManage accountManage;

    AccountRefresher(AccountManage _accountManage) {
        this.accountManage = _accountManage;
    }

    @Override // com.obnolio.dayima.activity.settings.RegisterDoneListener
    public final void onRegisterDone() {
        this.accountManage.anonymousView.setVisibility(View.GONE);
        this.accountManage.loggedInView.setVisibility(View.VISIBLE);
        TextView loggedInNick = (TextView) this.accountManage.findViewById(R.id.id_nick);
        loggedInNick.setText(Prefs.getString("user_nick"));
    }
}
