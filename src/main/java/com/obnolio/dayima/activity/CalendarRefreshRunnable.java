/*
 * Refreshes the shared main page's calendar tab if it exists; MainPageActivity.instance itself
 * must already be set.
 */
package com.obnolio.dayima.activity;

final class CalendarRefreshRunnable implements Runnable {
    CalendarRefreshRunnable() {
    }

    @Override
    public final void run() {
        if (MainPageActivity.instance.calendarTab != null) {
            MainPageActivity.instance.calendarTab.refreshCalendar();
        }
    }
}
