/*
 * Wraps GregorianCalendar with second-based Unix timestamps and chainable mutators: callers build
 * a date from seconds, adjust it with setField, addField, plusMonth or minusMonth, and read it
 * back as seconds, a pattern string or relative text. Most mutators change this object in place
 * and return it, while dayStartSeconds and periodEnd work on a clone. Relative text and the
 * default string take their words from app string resources through AppUtils.
 */
package com.obnolio.dayima.extend;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 全局日期助手类
 * 
 */
public final class CalendarDate extends GregorianCalendar {
    public CalendarDate() {
        super();
    }

    /**
     * Takes seconds, not milliseconds.
     */
    public CalendarDate(long timestampSeconds) {
        Date date = new Date(timestampSeconds * 1000L);
        this.setTime(date);
    }

    /**
     * 取某个事件段的日期列表
     * 
     * @param startTime
     *            开始时间戳
     * @param endTime
     *            结束时间戳
     * @return 中间的所有日期
     */
    public static ArrayList<Long> rangeOfDays(long startTime, long endTime) {
        // Both ends keep their time of day, and each step adds one calendar day at the start's
        // local time. Start 0 and end 172800 give 0, 86400 and 172800 when no daylight-saving
        // shift falls between them. A start after the end gives an empty list.
        CalendarDate startDate = new CalendarDate(startTime);
        CalendarDate endDate = new CalendarDate(endTime);
        ArrayList<Long> list = new ArrayList<Long>();
        while (!startDate.after(endDate)) {
            list.add(startDate.toEpochSeconds());
            startDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public static CalendarDate now() {
        return new CalendarDate();
    }

    public static long todayStartEpoch() {
        return new CalendarDate().dayStartSeconds();
    }

    /**
     * Mutates this instance, so callers that must keep the original clone first, as
     * dayStartSeconds does.
     */
    private CalendarDate clearTimeOfDay() {
        this.set(Calendar.HOUR_OF_DAY, 0);
        this.set(Calendar.MINUTE, 0);
        this.set(Calendar.SECOND, 0);
        this.set(Calendar.MILLISECOND, 0);
        return this;
    }

    public final CalendarDate setField(int field, int value) {
        this.set(field, value);
        return this;
    }

    public final String format(String pattern) {
        SimpleDateFormat dataFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dataFormat.format(this.getTime()).toString();
    }

    /**
     * The elapsed-time text while this time is less than recentSeconds old, else the pattern.
     */
    public final String format(int recentSeconds, String pattern) {
        // A future time gives a negative difference, so it also takes the elapsed-text path, which
        // reports it as just now.
        if (new CalendarDate().toEpochSeconds() - this.toEpochSeconds() < recentSeconds) {
            return describeElapsed();
        }
        return format(pattern);
    }

    public final CalendarDate minusMonth() {
        this.add(Calendar.MONTH, -1);
        return this;
    }

    public final CalendarDate addField(int field, int value) {
        this.add(field, value);
        return this;
    }

    public final CalendarDate plusMonth() {
        this.add(Calendar.MONTH, 1);
        return this;
    }

    /**
     * Moves this object to the last millisecond of its month and returns that day number. For a
     * day in February of a non-leap year it goes to 1 March 00:00:00.000, then back 1 ms to 28
     * February 23:59:59.999, and returns 28.
     */
    public final int lastDayOfMonth() {
        this.add(Calendar.MONTH, 1);
        this.set(Calendar.DAY_OF_MONTH, 1);
        this.set(Calendar.HOUR_OF_DAY, 0);
        this.set(Calendar.MINUTE, 0);
        this.set(Calendar.SECOND, 0);
        this.set(Calendar.MILLISECOND, 0);
        this.add(Calendar.MILLISECOND, -1);
        return this.get(Calendar.DAY_OF_MONTH);
    }

    public final long dayStartSeconds() {
        // Clones first so this object keeps its time; the result is local midnight of the same
        // day.
        return ((CalendarDate) this.clone()).clearTimeOfDay().toEpochSeconds();
    }

    public final String toEpochString() {
        return new StringBuilder(String.valueOf(this.toEpochSeconds())).toString();
    }

    /**
     * 返回当前对象的时间戳
     * 
     */
    public final long toEpochSeconds() {
        // Integer division drops the milliseconds, truncating toward zero.
        return this.getTime().getTime() / 1000L;
    }

    public final long periodEnd() {
        CalendarDate calendar = (CalendarDate) this.clone();
        // Works on a clone and returns local midnight of day 2 of this object's month when
        // sundayMode is set, else day 1.
        if (MainPageActivity.sundayMode) {
            calendar.set(Calendar.DAY_OF_MONTH, 2);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.clearTimeOfDay().toEpochSeconds();
    }

    public final String describeElapsed() {
        long currentTimestamp = new CalendarDate().toEpochSeconds();
        long timestamp = this.toEpochSeconds();
        StringBuilder builder = new StringBuilder();
        long elapsed = currentTimestamp - timestamp;

        // A month counts as 30 days (2592000 s) and a year as 365 days (31536000 s), and each
        // count is truncated. Elapsed 90000 fails the 86400 test, so it prints 90000 / 86400 = 1
        // followed by the day-before string. Anything under 15, including negative values, prints
        // just-now.
        if (elapsed < 15) {
            builder.append(AppUtils.getStringById(R.string.justnow));
        } else if (elapsed < 60) {
            builder.append(elapsed).append(AppUtils.getStringById(R.string.secondbefore));
        } else if (elapsed < 3600) {
            builder.append(elapsed / 60).append(AppUtils.getStringById(R.string.minutebefore));
        } else if (elapsed < 86400) {
            builder.append(elapsed / 3600).append(AppUtils.getStringById(R.string.hourbefore));
        } else if (elapsed < 2592000) {
            builder.append(elapsed / 86400).append(AppUtils.getStringById(R.string.daybefore));
        } else if (elapsed < 31536000) {
            builder.append(elapsed / 2592000).append(AppUtils.getStringById(R.string.monthbefore));
        } else {
            builder.append(elapsed / 31536000).append(AppUtils.getStringById(R.string.yearbefore));
        }
        return builder.toString();
    }

    @Override
    public final String toString() {

        // The pattern joins yyyy, the year label, MM, the month label, dd and the date label, and
        // it is formatted in the default locale.
        String pattern = AppUtils.concatAll("yyyy", AppUtils.getStringById(R.string.year), "MM", AppUtils.getStringById(R.string.month), "dd", AppUtils.getStringById(R.string.date));
        return format(pattern);
    }
}
