/*
 * Cancel listener that sends a cancel event (back key or outside touch) to
 * OnlineHintDialog.cancel(), which dismisses the dialog, so cancelling and the close button end
 * the same way.
 */
package com.obnolio.dayima.logic.account;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final OnlineHintDialog dialog;

    DialogCancelListener(OnlineHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface arg0) {
        this.dialog.cancel();
    }
}
