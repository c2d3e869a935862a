package com.obnolio.dayima.view.more;

import android.view.View;

import com.obnolio.dayima.utils.prefs.PrefsUtils;

final class ClearPasswordListener implements View.OnClickListener {
    final SecretPasswordView view;

    ClearPasswordListener(SecretPasswordView _view) {
        this.view = _view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PrefsUtils.put("protect_password", "");
        PrefsUtils.put("protect_status", "");
        this.view.refreshStatus();
    }
}
