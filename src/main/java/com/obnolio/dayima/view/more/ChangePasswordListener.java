/*
 * Click handler that opens the SetPassword activity in password-setting mode from the view's
 * context, then registers on SetPassword a ChangePasswordCallback that holds this listener and,
 * through it, the view.
 */
package com.obnolio.dayima.view.more;

import android.content.Intent;
import android.view.View;

final class ChangePasswordListener implements View.OnClickListener {
    final SecretPasswordView view;

    ChangePasswordListener(SecretPasswordView _view) {
        this.view = _view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The flag is sent as the string "true", not as a boolean extra.
        intent.putExtra("set_password", "true");
        intent.setClass(this.view.getContext(), SetPassword.class);
        this.view.getContext().startActivity(intent);
        SetPassword.setResultCallback(new ChangePasswordCallback(this));
    }
}
