/*
 * Starts SetPassword with the up_password extra and registers SetPasswordCallback in its static
 * slot so the password view refreshes after a successful set.
 */
package com.obnolio.dayima.view.more;

import android.content.Intent;
import android.view.View;

final class SetPasswordClickListener implements View.OnClickListener {
    final SecretPasswordView view;

    SetPasswordClickListener(SecretPasswordView _view) {
        this.view = _view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("up_password", "true");
        intent.setClass(this.view.getContext(), SetPassword.class);
        // Registered before startActivity, replacing any callback left from earlier.
        SetPassword.setResultCallback(new SetPasswordCallback(this));
        this.view.getContext().startActivity(intent);
    }
}
