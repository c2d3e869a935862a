package com.obnolio.dayima.extend;

/**
 * 通知辅助: relative notice times and a throttle for notice requests.
 */
public final class NotifyHelper {
    /** Notices are fetched from the server at most once in this many milliseconds. */
    static final long REQUEST_INTERVAL = 10000L;
    static long lastRequestTime = 0;

    public static synchronized boolean canRequest() {
        long now = System.currentTimeMillis();
        if (now - lastRequestTime < REQUEST_INTERVAL) {
            return false;
        }
        lastRequestTime = now;
        return true;
    }

    public final String formatTime(long dateline) {
        return new CalendarDate(dateline).describeElapsed();
    }
}
