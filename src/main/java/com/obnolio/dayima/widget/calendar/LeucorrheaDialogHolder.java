/*
 * Owns the lazily built dialog for a nine-checkbox picker on an Addevent host.
 * LeucorrheaDialogListener fills the checkbox fields when it inflates the content and reads them
 * on its button handlers, so the fields stay null until getContentView has run.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.tv.R;

final class LeucorrheaDialogHolder {
    final Addevent host;
    CheckBox odorBox;
    CheckBox whiteBox;
    CheckBox yellowBox;
    CheckBox bloodBox;
    CheckBox stickyBox;
    CheckBox clearBox;
    CheckBox lumpyBox;
    CheckBox heavyBox;
    CheckBox foamBox;
    CustomDialog dialog;
    View content;
    Context context;

    public LeucorrheaDialogHolder(Addevent host, Context context) {
        this.host = host;
        dialog = null;
        content = null;
        this.context = context;
    }

    public final CustomDialog getDialog() {
        if (dialog == null) {
            // A null context passed to the constructor is replaced, once, by the host's context at
            // first use.
            if (context == null) {
                context = host.getContext();
            }
            dialog = new CustomDialog(context, 2);
            dialog.setTitle(AppUtils.getStringById(R.string.addevent_white_belt));
            dialog.setCallbacks(new LeucorrheaDialogListener(this));
            dialog.getButton(2).setText(AppUtils.getStringById(R.string.basic_clear));
        }
        return dialog;
    }
}
