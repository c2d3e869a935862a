/*
 * Checks the period predictions the calendar reads. A profile is set up, events are recorded
 * through TestHost, and the cached last period is refreshed after each one. Then a date span from
 * CalendarLogic20.getRange is rendered as one letter per day and compared as a string. Start, end
 * and pregnancy-end icons are checked on single days.
 */
package com.obnolio.dayima.logic.calendar;

import static org.junit.Assert.assertEquals;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.event.EventType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prediction engine as the calendar reads it: recorded starts, ends and pregnancies in, day flags out. */
@RunWith(RobolectricTestRunner.class)
public class CalendarLogic20Test {
    @Before
    public void setUp() {
        TestHost.profile();
    }

    /**
     * The refresh follows every record, so the next getRange sees the new event.
     */
    static void record(long d, EventType type) {
        TestHost.record(d, type, "1");
        PeriodPrefs.refreshCalendarLastPeriod();
    }

    /** One letter per day from..to: P period, p predicted period, O ovulation, f fertile, G pregnant, - safe. */
    static String days(long from, long to) {
        // One getRange call from 'from' serves the whole span. addDays steps across month ends,
        // such as 20100331 to 20100401.
        CalendarDayMap map = CalendarLogic20.getRange(from, true);
        StringBuilder s = new StringBuilder();
        for (long d = from; d <= to; d = CalendarLogic20.addDays(d, 1)) {
            CalendarDay day = map.getDay(d);
            // The checks run in a fixed order, so a day flagged both pregnant and period shows G.
            s.append(day.isPregnant ? 'G' : day.isPeriod ? (day.isPredict ? 'p' : 'P')
                    : day.isEgg ? 'O' : day.isDanger ? 'f' : '-');
        }
        return s.toString();
    }

    @Test
    public void regularCyclePredictsThePeriodAndTheFertileWindow() {
        record(20100301, EventType.PERIOD_ST);
        // There are 35 letters for 20100301..20100404. Ovulation falls at index 14, 20100315, and
        // the predicted period at index 28, 20100329: 28 days after the recorded start.
        assertEquals("PPPPP----fffffOffff---------ppppp--", days(20100301, 20100404));
        CalendarDay start = CalendarLogic20.getRange(20100301, true).getDay(20100301);
        assertEquals(true, start.hasStartHint && start.iconPeriodStart);
    }

    @Test
    public void recordedEndShortensThePeriodButNotTheCycle() {
        record(20100301, EventType.PERIOD_ST);
        record(20100303, EventType.PERIOD_END);
        // The end on 0303 cuts the recorded period to three days. The fertile window and the
        // predicted start stay where they were.
        assertEquals("PPP------fffffOffff---------ppppp--", days(20100301, 20100404));
        CalendarDay end = CalendarLogic20.getRange(20100301, true).getDay(20100303);
        assertEquals(true, end.hasEndHint && end.iconPeriodEnd);
    }

    @Test
    public void pregnancyStopsPredictionsUntilItsEnd() {
        record(20100301, EventType.PERIOD_ST);
        record(20100315, EventType.PREGNANT_ST);
        // The 14 days before 20100315 are unchanged, and every day from the pregnancy start on is
        // G, with no prediction.
        assertEquals("PPPPP---------GGGGGGGGGGGGGGGGGGGGG", days(20100301, 20100404));
        record(20100601, EventType.PREGNANT_END);
        // Index 0 is 0531 and index 1 is 0601, so the end day still counts as pregnant. Prediction
        // resumes at index 29, 20100629, which is 28 days after the end.
        assertEquals("GG---------------------------ppppp--", days(20100531, 20100705));
        assertEquals(true, CalendarLogic20.getRange(20100601, true).getDay(20100601).iconPregnantEnd);
    }
}
