package com.obnolio.dayima.utils.exview.dialog;

import android.content.Context;

/**
 * CustomDialog asking to confirm an action.
 */
public final class ConfirmDialog extends CustomDialog {

    public ConfirmDialog(Context context, int mode) {
        super(context, mode);
    }
}
