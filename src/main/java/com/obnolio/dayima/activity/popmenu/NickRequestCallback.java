/*
 * Result handler for the change-user dialog. It keeps a reference to its menu and passes success
 * straight to DismissOnSuccessTask.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.logic.login.DismissOnSuccessTask;

final class NickRequestCallback extends DismissOnSuccessTask {
    final NickPopMenu menu;

    NickRequestCallback(NickPopMenu menu, ChangeUserDialog dialog, String defaultErrMsg) {
        super(dialog, defaultErrMsg);
        this.menu = menu;
    }

    @Override
    public final boolean onSuccess(Object results, String msg) {
        // Returns whatever the base class returns and adds nothing of its own.
        return super.onSuccess(results, msg);
    }

}
