package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.view.more.MoreHost.panel;
import static com.obnolio.dayima.view.more.MoreHost.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.calendar.CalendarDay;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

/** Tab 5, software settings: the language (applied at the next start) and the dynamic cycle statistics. */
@RunWith(RobolectricTestRunner.class)
public class SoftSettingTest {
    private StubServer server;
    private MainPageActivity page;

    @Before
    public void setUp() throws Exception {
        server = MoreHost.start();
        page = MoreHost.mainPage();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
        assertEquals(Locale.SIMPLIFIED_CHINESE, page.getResources().getConfiguration().locale);

        MainPageActivity next = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertEquals(Locale.TAIWAN, next.getResources().getConfiguration().locale);
        assertEquals(R.drawable.select_open, mark(panel(next, 2), R.id.Taiwan_checkbox));
    }

    /** Periods 35 days apart against the configured 28: the dynamic cycle moves the next predicted period. */
    @Test
    public void dynamicCycleStatisticsMoveThePrediction() {
        long today = CalendarLogic20.getTodayDateline();
        // recorded as the calendar does, which clears the cycle cache
        for (int start : new int[] {-80, -45, -10}) {
            EventStore.saveEvents(Collections.singletonMap(EventType.PERIOD_ST.getId(), "1"), CalendarLogic20.addDays(today, start));
            EventStore.saveEvents(Collections.singletonMap(EventType.PERIOD_END.getId(), "1"), CalendarLogic20.addDays(today, start + 4));
        }
        CycleAnalyzer.clearCache();
        long fixed = CalendarLogic20.addDays(today, 18);
        long dynamic = CalendarLogic20.addDays(today, 23);
        View soft = panel(page, 2);
        assertEquals(R.drawable.select_open, mark(soft, R.id.on_checkbox));
        CalendarDay day = CalendarLogic20.getRange(today, false).getDay(dynamic);
        assertEquals(true, day.isPeriod && day.isPredict);
        assertEquals(false, CalendarLogic20.getRange(today, false).getDay(fixed).isPeriod);

        soft.findViewById(R.id.off).performClick();
        assertEquals(R.drawable.select_open, mark(soft, R.id.off_checkbox));
        assertEquals(true, CalendarLogic20.getRange(today, false).getDay(fixed).isPeriod);
        assertEquals(false, CalendarLogic20.getRange(today, false).getDay(dynamic).isPeriod);
        assertEquals(R.drawable.select_open, mark(panel(page, 2), R.id.off_checkbox));
    }
}
