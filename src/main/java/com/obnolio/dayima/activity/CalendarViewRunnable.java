/*
 * Reads the shared main page's calendar tab into a local variable; MainPageActivity.instance must
 * be non-null when it runs.
 */
package com.obnolio.dayima.activity;

import com.obnolio.dayima.view.tabs.TabCalendarView;

final class CalendarViewRunnable implements Runnable {
    CalendarViewRunnable() {
    }

    @Override
    public final void run() {
        TabCalendarView calendarView = MainPageActivity.instance.calendarTab;
    }
}
