/*
 * Request callback for SetOnline. It runs the DismissOnSuccessTask behaviour, clears the screen's
 * notifications and closes the screen, returning the base result.
 */
package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.logic.login.DismissOnSuccessTask;

final class SetOnlineRequestCallback extends DismissOnSuccessTask {
    final SetOnline online;

    SetOnlineRequestCallback(SetOnline online, ChangeUserDialog dialog, String text) {
        super(dialog, text);
        this.online = online;
    }
    @Override
    public final boolean onSuccess(Object result, String type) {
        boolean ret = super.onSuccess(result, type);
        SetOnline.clearNotifications();
        // The screen is finished whatever the base handler returned.
        online.finish();
        return ret;
    }
}
