/*
 * Forwards a click on the dialog's first button to onFirstClick when callbacks are set; the dialog
 * stays open.
 */
package com.obnolio.dayima.utils.exview.dialog;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    FirstButtonClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (dialog.callbacks != null) {
            dialog.callbacks.onFirstClick();
        }
    }
}
