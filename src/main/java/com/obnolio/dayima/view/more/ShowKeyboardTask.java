/*
 * Runnable that SettingDialog posts with a delay. It gets the input method service from the input
 * field's context and asks it to show the soft keyboard for that field, with no flags.
 */
package com.obnolio.dayima.view.more;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    final SettingDialog dialog;

    ShowKeyboardTask(SettingDialog sd) {
        dialog = sd;
    }

    @Override
    public final void run() {
        InputMethodManager mgr = (InputMethodManager) dialog.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(dialog.inputField, 0);
    }
}
