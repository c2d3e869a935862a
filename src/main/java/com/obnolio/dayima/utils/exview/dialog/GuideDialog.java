package com.obnolio.dayima.utils.exview.dialog;

import android.content.Context;

/**
 * CustomDialog with a title and a message; the three-text form shows the first and third buttons.
 */
public class GuideDialog extends CustomDialog {

    public GuideDialog(Context context, int mode) {
        super(context, mode);
    }

    public GuideDialog(Context context, String title, String content, DialogCallbacks callbacks) {
        super(context, 2);
        setTitle(title);
        setMessage(content);
        setCallbacks(callbacks);
    }
}
