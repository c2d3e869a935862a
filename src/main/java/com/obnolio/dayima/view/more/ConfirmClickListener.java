/*
 * Confirm button handler for SettingDialog: it passes the input field's current text to the static
 * result listener, then closes the dialog.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final SettingDialog dialog;

    ConfirmClickListener(SettingDialog sd) {
        dialog = sd;
    }

    @Override
    public final void onClick(View v) {
        // If no listener was set, the click only closes the dialog.
        if (SettingDialog.resultListener != null) {
            SettingDialog.resultListener.onResult(dialog.inputField.getText().toString());
        }

        dialog.finish();
    }
}
