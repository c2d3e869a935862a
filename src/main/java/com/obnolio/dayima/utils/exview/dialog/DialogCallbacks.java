/*
 * Supplies the dialog's body view and handles clicks on its first, middle and third buttons.
 */
package com.obnolio.dayima.utils.exview.dialog;

import android.view.View;

public interface DialogCallbacks {
    public void onFirstClick();

    public void onSecondClick();

    public void onThirdClick();

    public View getContentView();
}
