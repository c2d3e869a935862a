/*
 * Forwards a click on the third button to onThirdClick when callbacks are set, then dismisses the
 * dialog even when none are set.
 */
package com.obnolio.dayima.utils.exview.dialog;

import android.view.View;

final class LastButtonClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    LastButtonClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (dialog.callbacks != null) {
            dialog.callbacks.onThirdClick();
        }
        this.dialog.dismiss();
    }
}
