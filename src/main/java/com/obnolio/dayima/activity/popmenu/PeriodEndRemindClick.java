/*
 * Snooze action for the period-end menu: it records today under its own key, hides the menu and
 * fires any pending listener.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.exview.ItemActionCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class PeriodEndRemindClick implements ItemActionCallback {
    final PeriodEndPopMenu menu;

    PeriodEndRemindClick(PeriodEndPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        // Stores the start of today with no offset, under key banner_lisa_tip_3.
        Prefs.put("banner_lisa_tip_3", CalendarDate.todayStartEpoch());
        menu.hide();
        if (PeriodEndPopMenu.listener != null) {
            PeriodEndPopMenu.listener.onAction();
            // The listener is cleared after use, so it fires at most once per registration.
            PeriodEndPopMenu.listener = null;
        }
    }

}
