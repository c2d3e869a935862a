/*
 * Request callback for SetOnlineCategory. It keeps the DismissOnSuccessTask behaviour, then clears
 * the screen's notifications and returns the base result unchanged.
 */
package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.logic.login.DismissOnSuccessTask;

final class OnlineCategoryRequestCallback extends DismissOnSuccessTask {
    final SetOnlineCategory category;

    OnlineCategoryRequestCallback(SetOnlineCategory category, final ChangeUserDialog dialog, String text) {
        super(dialog, text);
        this.category = category;
    }
    @Override
    public final boolean onSuccess(Object result, String type) {
        // The base handler runs first, so notifications are cleared only after it has finished.
        boolean ret = super.onSuccess(result, type);
        SetOnlineCategory.clearNotifications();
        return ret;
    }
}
