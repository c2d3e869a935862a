/*
 * After a new password is set, redraws SecretPasswordView's status; the received text is not used.
 */
package com.obnolio.dayima.view.more;

final class SetPasswordCallback implements TextResultCallback {
    final SetPasswordClickListener parent;

    SetPasswordCallback(SetPasswordClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        this.parent.view.refreshStatus();
    }
}
