/*
 * Snooze action for the change-period menu: it records a future time, hides the menu and fires any
 * pending listener.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.exview.ItemActionCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class ChangePeriodRemindClick implements ItemActionCallback {
    final ChangePeriodPopMenu menu;

    ChangePeriodRemindClick(ChangePeriodPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        // Stores the start of today plus 30 × 86,400 = 2,592,000, which is 30 days of seconds.
        Prefs.put("banner_lisa_tip_5", CalendarDate.todayStartEpoch() + 1 * 30 * 86400L);
        menu.hide();
        if (ChangePeriodPopMenu.listener != null) {
            ChangePeriodPopMenu.listener.onAction();
            // The listener is cleared after use, so it fires at most once per registration.
            ChangePeriodPopMenu.listener = null;
        }
    }
}
