/*
 * Exercises row 2 of tab 5. Choosing Taiwan toasts a restart hint and marks its checkbox, but the
 * running page keeps its locale and only a newly started main page uses the new one. Turning the
 * dynamic cycle statistics off moves the predicted period from the dynamic result back to the
 * configured 28 days. Each option's chosen state is read from the resource its checkbox background
 * was created from.
 */
package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.calendar.CalendarDay;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** Tab 5, software settings: the language (applied at the next start) and the dynamic cycle statistics. */
public class SoftSettingTest extends MoreHost {
    /**
     * Gives the drawable resource id behind the view's background. select_open marks the chosen
     * option.
     */
    private static int mark(View panel, int id) {
        return shadowOf(panel.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void languageIsAppliedAtTheNextStart() {
        View soft = panel(page, 2);
        soft.findViewById(R.id.Taiwan).performClick();
        assertEquals(page.getString(R.string.restart_soft), toast());
        assertEquals(R.drawable.select_open, mark(soft, R.id.Taiwan_checkbox));
        // The running page stays in simplified Chinese until the next start.
        assertEquals(Locale.SIMPLIFIED_CHINESE, page.getResources().getConfiguration().locale);

        MainPageActivity next = TestHost.startMain().get();
        assertEquals(Locale.TAIWAN, next.getResources().getConfiguration().locale);
        assertEquals(R.drawable.select_open, mark(panel(next, 2), R.id.Taiwan_checkbox));
    }

    @Test
    public void traditionalChineseCanBeChosenOnAnEnglishDevice() {
        View soft = panel(page, 2);
        soft.findViewById(R.id.Taiwan).performClick();
        assertEquals(page.getString(R.string.restart_soft), toast());
        assertEquals(R.drawable.select_open, mark(soft, R.id.Taiwan_checkbox));
    }

    /** Periods 35 days apart against the configured 28: the dynamic cycle moves the next predicted period. */
    @Test
    public void dynamicCycleStatisticsMoveThePrediction() {
        long today = CalendarLogic20.getTodayDateline();
        // recorded as the calendar does, which clears the cycle cache
        TestHost.periods(-80, -76, -45, -41, -10, -6);
        // Drops any cycle analysis cached before these records existed, so the prediction is
        // computed from them.
        CycleAnalyzer.clearCache();
        // Fixed prediction: the last start, 10 days ago, plus the configured 28 lands 18 days
        // ahead. Day 23 ahead is one that only the dynamic prediction marks as a period.
        long fixed = CalendarLogic20.addDays(today, 18);
        long dynamic = CalendarLogic20.addDays(today, 23);
        View soft = panel(page, 2);
        // Dynamic statistics are on before anything is clicked.
        assertEquals(R.drawable.select_open, mark(soft, R.id.on_checkbox));
        CalendarDay day = CalendarLogic20.getRange(today, false).getDay(dynamic);
        assertEquals(true, day.isPeriod && day.isPredict);
        assertEquals(false, CalendarLogic20.getRange(today, false).getDay(fixed).isPeriod);

        soft.findViewById(R.id.off).performClick();
        assertEquals(R.drawable.select_open, mark(soft, R.id.off_checkbox));
        assertEquals(true, CalendarLogic20.getRange(today, false).getDay(fixed).isPeriod);
        assertEquals(false, CalendarLogic20.getRange(today, false).getDay(dynamic).isPeriod);
        // Reopening the panel shows the stored choice rather than the default.
        assertEquals(R.drawable.select_open, mark(panel(page, 2), R.id.off_checkbox));
    }
}
