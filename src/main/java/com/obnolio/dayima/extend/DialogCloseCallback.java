/*
 * Button callbacks for a CustomDialog that only close it. The second button dismisses the dialog
 * passed to the constructor, the first and third buttons do nothing, and no custom content view is
 * supplied.
 */
package com.obnolio.dayima.extend;

import android.view.View;

import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class DialogCloseCallback implements DialogCallbacks {
    private final CustomDialog dialog;

    DialogCloseCallback(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFirstClick() {
    }

    @Override
    public void onSecondClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onThirdClick() {
    }

    @Override
    public View getContentView() {
        return null;
    }
}
