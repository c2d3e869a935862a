/*
 * Forwards a click on the dialog's middle button to onSecondClick when callbacks are set; it does
 * not dismiss the dialog.
 */
package com.obnolio.dayima.utils.exview.dialog;

import android.view.View;

final class MiddleButtonClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    MiddleButtonClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (dialog.callbacks != null) {
            dialog.callbacks.onSecondClick();
        }
    }
}
