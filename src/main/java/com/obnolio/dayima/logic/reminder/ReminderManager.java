package com.obnolio.dayima.logic.reminder;

/**
 * Re-arms the reminders after the cycle settings change. No screen of this build switches a
 * reminder on (nothing writes PeriodPrefs.periodNotifyKey), so there is nothing to re-arm yet.
 */
public final class ReminderManager {
    private static ReminderManager instance = null;

    public static ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    public final void refresh() {
    }
}
