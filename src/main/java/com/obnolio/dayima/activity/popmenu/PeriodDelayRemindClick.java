/*
 * Snooze action for the period-delay menu: it records today, hides the menu and fires any pending
 * listener.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.exview.ItemActionCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class PeriodDelayRemindClick implements ItemActionCallback {
    final PeriodDelayPopMenu menu;

    PeriodDelayRemindClick(PeriodDelayPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        // Stores the start of today with no offset, unlike the change-period snooze, which adds 30
        // days.
        Prefs.put("banner_lisa_tip_1", CalendarDate.todayStartEpoch());
        menu.hide();
        if (PeriodDelayPopMenu.listener != null) {
            PeriodDelayPopMenu.listener.onAction();
            // The listener is cleared after use, so it fires at most once per registration.
            PeriodDelayPopMenu.listener = null;
        }
    }
}
