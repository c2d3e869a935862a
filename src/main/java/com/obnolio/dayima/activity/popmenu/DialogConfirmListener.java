/*
 * Buttons of the delete-confirm dialog for notices. The first button deletes rows from the
 * "notification" table, then dismisses the dialog, tells ReplyPopMenu.replyListener and hides the
 * menu. Type 0 deletes the row whose id equals value; any other type deletes every row. The third
 * button only dismisses.
 */
package com.obnolio.dayima.activity.popmenu;

import android.view.View;

import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.exview.dialog.ConfirmDialog;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

import java.util.ArrayList;

/**
 * Confirms deleting one notice (type 0, value = its row id) or all notices (type 1).
 */
final class DialogConfirmListener implements DialogCallbacks {
    final ReplyPopMenu menu;
    private final int type;
    private final String value;
    private final ConfirmDialog dialog;

    DialogConfirmListener(ReplyPopMenu menu, int type, String value, ConfirmDialog dialog) {
        this.menu = menu;
        this.type = type;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onFirstClick() {
        // The value is added even for delete-all, whose query has no placeholder and gets null
        // arguments.
        ArrayList<String> args = new ArrayList<String>();
        args.add(value);
        PeriodDatabase db = null;
        // A failed delete is only logged; the dialog still closes and the listener is still told.
        try {
            db = new PeriodDatabase("notification");
            db.delete(type == 0 ? new DbQuery("id = ?", args) : new DbQuery(" 1=1 ", null));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null check covers a constructor that threw before db was assigned.
            if (db != null) {
                db.close();
            }
        }
        dialog.dismiss();
        if (ReplyPopMenu.replyListener != null) {
            ReplyPopMenu.replyListener.onChanged();
        }
        menu.hide();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
        dialog.dismiss();
    }

    @Override
    public final View getContentView() {
        return null;
    }
}
