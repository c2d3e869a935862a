package com.obnolio.dayima.activity.statistics;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;

import java.util.Collections;
import java.util.concurrent.Callable;

/** Test-side recording of days through EventStore, relative to today, and looper waits. */
public final class Records {
    private Records() {
    }

    public static long day(int offset) {
        return CalendarLogic20.addDays(CalendarLogic20.getTodayDateline(), offset);
    }

    public static void save(long dateline, EventType event, String data) {
        EventStore.saveEvents(Collections.singletonMap(event.getId(), data), dateline);
    }

    public static void save(int offset, EventType event, String data) {
        save(day(offset), event, data);
    }

    /** A period from the start day through the end day (both recorded). */
    public static void period(long start, long end) {
        save(start, EventType.PERIOD_ST, "1");
        save(end, EventType.PERIOD_END, "1");
    }

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The class name of the next activity the page started. */
    public static String started(Activity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
