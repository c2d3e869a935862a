/*
 * Each instance normalizes its time to day 1 of the month. nextMonth and previousMonth step from
 * that normalized time, so the step starts from day 1 and not from a day such as the 31st.
 */
package com.obnolio.dayima.activity.statistics;

import com.obnolio.dayima.extend.CalendarDate;

import java.util.Calendar;

/**
 * One calendar month of the remark browser, held as the seconds of its first day at 00:00.
 */
final class MonthPeriod {
    private final long time;

    MonthPeriod(long seconds) {
        // Any moment of a month maps to the same value: the 17th at 15:00 becomes the 1st at
        // 00:00.
        time = new CalendarDate(seconds).setField(Calendar.DAY_OF_MONTH, 1).dayStartSeconds();
    }

    static MonthPeriod now() {
        return new MonthPeriod(CalendarDate.todayStartEpoch());
    }

    long getTime() {
        return time;
    }

    int getDayCount() {
        // Calendar's actual maximum for the month, so February gives 28 or 29.
        return new CalendarDate(time).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    MonthPeriod nextMonth() {
        return new MonthPeriod(new CalendarDate(time).plusMonth().toEpochSeconds());
    }

    MonthPeriod previousMonth() {
        return new MonthPeriod(new CalendarDate(time).minusMonth().toEpochSeconds());
    }
}
