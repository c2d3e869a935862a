/*
 * Menu action that sets the "banner_lisa_tip_4" remind time to the start of the day a hundred
 * years ahead, in seconds, then hides the WeiBoPopMenu and fires its static listener.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.exview.ItemActionCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.Calendar;

final class NeverShowAgainListener implements ItemActionCallback {
    final WeiBoPopMenu menu;

    NeverShowAgainListener(WeiBoPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        // A remind time a century ahead keeps the tip from coming back.
        Prefs.put("banner_lisa_tip_4", CalendarDate.now().addField(Calendar.YEAR, 100).dayStartSeconds());
        menu.hide();
        if (WeiBoPopMenu.listener != null) {
            WeiBoPopMenu.listener.onAction();
            // Clearing the static listener means it fires at most once until someone sets it
            // again.
            WeiBoPopMenu.listener = null;
        }
    }
}
