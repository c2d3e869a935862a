/*
 * After the change-password screen reports success, redraws SecretPasswordView's status; the text
 * passed in is ignored.
 */
package com.obnolio.dayima.view.more;

final class ChangePasswordCallback implements TextResultCallback {
    final ChangePasswordListener parent;

    ChangePasswordCallback(ChangePasswordListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        this.parent.view.refreshStatus();
    }
}
