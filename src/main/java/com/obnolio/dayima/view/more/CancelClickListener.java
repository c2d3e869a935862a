/*
 * Cancel button handler for SettingDialog: it closes the dialog without calling the result
 * listener.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final SettingDialog dialog;

    CancelClickListener(SettingDialog sd) {
        dialog = sd;
    }

    @Override
    public final void onClick(View v) {
        dialog.finish();
    }
}
