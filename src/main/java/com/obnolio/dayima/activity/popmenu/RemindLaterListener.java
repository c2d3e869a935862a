/*
 * Menu action that stores today's start as the "banner_lisa_tip_4" remind time, then hides the
 * WeiBoPopMenu and fires its static listener.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.exview.ItemActionCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class RemindLaterListener implements ItemActionCallback {
    final WeiBoPopMenu menu;

    RemindLaterListener(WeiBoPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Prefs.put("banner_lisa_tip_4", CalendarDate.todayStartEpoch());
        menu.hide();
        if (WeiBoPopMenu.listener != null) {
            WeiBoPopMenu.listener.onAction();
            // Clearing the shared static listener keeps the other menu option from firing it a
            // second time.
            WeiBoPopMenu.listener = null;
        }
    }
}
