/*
 * Menu action that opens the SetInfo screen and closes the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.settings.SetInfo;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class ChangePeriodSettingsClick implements ItemActionCallback {
    final ChangePeriodPopMenu menu;

    ChangePeriodSettingsClick(ChangePeriodPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        // Launches SetInfo from the menu, then finishes the menu activity.
        Intent intent = new Intent();
        // The target class is bound with the application context, while the menu activity itself
        // is passed in as the starter.
        intent.setClass(DayimaApplication.getAppContext(), SetInfo.class);
        AppUtils.startIntentWithFlags(menu, intent);
        // The menu is finished rather than hidden, so the menu's static listener is not invoked on
        // this path.
        menu.finish();
    }
}
