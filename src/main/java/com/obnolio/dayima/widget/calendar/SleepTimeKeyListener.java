/*
 * Moves focus from the hour input to the tenths input when Enter is released, consuming only that
 * key-up. Every other key event returns false, so the input handles it normally.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.KeyEvent;
import android.view.View;

final class SleepTimeKeyListener implements View.OnKeyListener {
    final SleepTimeDialogHolder owner;

    SleepTimeKeyListener(SleepTimeDialogHolder holder) {
        owner = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            owner.getMinutePicker().getInputView().requestFocus();
            return true;
        }
        return false;
    }
}
