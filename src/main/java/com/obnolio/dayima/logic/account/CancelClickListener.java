/*
 * Click handler that closes its OnlineHintDialog through cancel(), which that dialog overrides to
 * simply dismiss it.
 */
package com.obnolio.dayima.logic.account;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final OnlineHintDialog dialog;

    CancelClickListener(OnlineHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
