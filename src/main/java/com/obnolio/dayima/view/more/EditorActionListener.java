/*
 * Submits SettingDialog's text when the keyboard's Done action fires, passing it to the static
 * result listener if one is set and then closing the dialog.
 */
package com.obnolio.dayima.view.more;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final SettingDialog dialog;

    EditorActionListener(SettingDialog _dialog) {
        this.dialog = _dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for IME_ACTION_DONE, consuming it; any other action returns false and
        // gets default handling. The dialog closes even with no listener set, dropping the text.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (SettingDialog.resultListener != null && this.dialog.inputField.getText().toString() != null) {
                SettingDialog.resultListener.onResult(this.dialog.inputField.getText().toString());
            }
            this.dialog.finish();
            return true;
        }
        return false;
    }
}
