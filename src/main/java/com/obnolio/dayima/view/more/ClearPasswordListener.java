/*
 * Click handler that turns off password protection by blanking both stored preferences, then has
 * the secret-password view refresh its status.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

import com.obnolio.dayima.utils.prefs.Prefs;

final class ClearPasswordListener implements View.OnClickListener {
    final SecretPasswordView view;

    ClearPasswordListener(SecretPasswordView _view) {
        this.view = _view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Prefs.put("protect_password", "");
        Prefs.put("protect_status", "");
        // Runs after both writes, so the refresh happens only once the password and status are
        // blank.
        this.view.refreshStatus();
    }
}
