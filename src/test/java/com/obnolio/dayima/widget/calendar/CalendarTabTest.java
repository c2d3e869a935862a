/*
 * Robolectric tests of the calendar tab, driven through the helpers it extends. Tests that need
 * data write records and call PeriodPrefs.refreshCalendarLastPeriod before openTab, then use
 * chooseDay so that the month and day lists, the icons and the explanation panel show that day.
 * The month-list test instead clicks the lists directly and waits on the day count or the header
 * date after each move.
 */
package com.obnolio.dayima.widget.calendar;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.record;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obnolio.dayima.activity.calendar.InvaildmarkDetailActivity;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;

import org.junit.Test;

import java.util.List;

/** The calendar tab from the main page: month lists, day icons, the day explanation. */
public class CalendarTabTest extends CalendarTabDriver {
    @Test
    public void monthListsShowTheChosenMonthAndMoveByMonthAndYear() throws Exception {
        openTab();
        long today = CalendarLogic20.getTodayDateline();
        ListView months = tab.calendar.leftList;
        // Fourteen rows: position 0 goes back a year, 13 forward a year, and 1 to 12 are the
        // months, so a month's number is its position.
        assertEquals(14, months.getAdapter().getCount());
        assertEquals("上一年", text(row(months, 0), R.id.cell_month_text));
        assertEquals("下一年", text(row(months, 13), R.id.cell_month_text));
        int month = (int) (today / 100 % 100);
        // Only the chosen month carries the 月 suffix; the others show their two digits alone.
        assertEquals(String.format("%02d月", month), text(row(months, month), R.id.cell_month_text));
        // Any month other than the current one works; March is used when today is in February.
        int other = month == 2 ? 3 : 2;
        assertEquals(String.format("%02d", other), text(row(months, other), R.id.cell_month_text));
        int day = (int) (today % 100);
        // Day rows are zero-based: day 15 sits at position 14.
        assertEquals(String.format("%02d日", day), text(row(dayList(), day - 1), R.id.cell_day_text));

        months.performItemClick(row(months, 2), 2, 2);
        long year = today / 10000;
        // Gregorian rule: 2024 and 2000 are leap years, 2100 is not.
        boolean leap = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        await("February", () -> dayList().getAdapter().getCount() == (leap ? 29 : 28));
        assertEquals("02月", text(row(months, 2), R.id.cell_month_text));
        // The chosen day index is clamped to February's length, e.g. the 31st in a common year
        // becomes index 27.
        assertEquals(Math.min(day, leap ? 29 : 28) - 1, CalendarWidget.todayDay);

        // Moving by year keeps February chosen, so the header date starts with the previous year
        // and 02月.
        months.performItemClick(row(months, 0), 0, 0);
        await("last year", () -> dateText().startsWith((year - 1) + "年02月"));
        assertEquals((year - 1) % 4 == 0 ? 29 : 28, dayList().getAdapter().getCount());
        // Two clicks go from the previous year to the next one.
        months.performItemClick(row(months, 13), 13, 13);
        months.performItemClick(row(months, 13), 13, 13);
        await("next year", () -> dateText().startsWith((year + 1) + "年02月"));
    }

    @Test
    public void dayIconsShowRecordedAndPredictedStates() throws Exception {
        // A period from 1 to 4 March 2024; the expected predictions below put the next period on
        // 29 March, 28 days after the start, and ovulation on 15 March, 14 days before it.
        record(20240301, EventType.PERIOD_ST, "1");
        record(20240304, EventType.PERIOD_END, "1");
        record(20240311, EventType.PERIOD_BBT, "36.5");
        record(20240311, EventType.PERIOD_WEIGHT, "52.5");
        record(20240311, EventType.PERIOD_SEX, "1");
        record(20240311, EventType.PERIOD_CON, "1");
        record(20240312, EventType.PERIOD_SEX, "1");
        record(20240312, EventType.PERIOD_CON, "0");
        record(20240312, EventType.PERIOD_COC, "1");
        record(20240313, EventType.PERIOD_SYM, "痛经轻度||头痛||白带异味||运动普通||排便正常");
        record(20240601, EventType.PREGNANT_ST, "1");
        // Runs after the period records are written and before the tab opens.
        PeriodPrefs.refreshCalendarLastPeriod();
        openTab();
        // icons reads rows of the shown month only, so the lists are first moved to March 2024.
        chooseDay(20240301);
        assertEquals(List.of(R.drawable.calendar_main_period_start), icons(20240301));
        assertEquals(List.of(R.drawable.calendar_main_period), icons(20240302));
        assertEquals(List.of(R.drawable.calendar_main_period_end), icons(20240304));
        assertEquals(List.of(0), icons(20240305));
        // Small icons follow the main one in this order: temperature, weight, condom, sex; on 12
        // March the condom flag is 0, so no condom icon, while the pill record adds one.
        assertEquals(List.of(R.drawable.calendar_main_fertile, R.drawable.calendar_icon_bbt,
                R.drawable.calendar_icon_weight, R.drawable.calendar_icon_condom, R.drawable.calendar_icon_sex),
                icons(20240311));
        assertEquals(List.of(R.drawable.calendar_main_fertile, R.drawable.calendar_icon_sex,
                R.drawable.calendar_icon_pill), icons(20240312));
        // Each of the five symptom entries gives its own small icon, in the order they are
        // written.
        assertEquals(List.of(R.drawable.calendar_main_fertile, R.drawable.calendar_icon_period_detail,
                R.drawable.calendar_icon_symptom, R.drawable.calendar_icon_leucorrhea,
                R.drawable.calendar_icon_exercise, R.drawable.calendar_icon_bowel), icons(20240313));
        assertEquals(List.of(R.drawable.calendar_main_ovulation), icons(20240315));
        assertEquals(List.of(R.drawable.calendar_main_fertile), icons(20240319));
        assertEquals(List.of(0), icons(20240320));
        // The day before the predicted period has no main icon but a premenstrual small icon.
        assertEquals(List.of(0, R.drawable.calendar_icon_premenstrual), icons(20240328));
        assertEquals(List.of(R.drawable.calendar_main_period), icons(20240329));
        // Pregnancy from 1 June gives 2 June a pregnant small icon and no main icon.
        chooseDay(20240602);
        assertEquals(List.of(0, R.drawable.calendar_icon_pregnant), icons(20240602));
    }

    @Test
    public void choosingADayShowsItsExplanation() throws Exception {
        // An end on 20 February with no start before it is checked below as an invalid period end.
        record(20240220, EventType.PERIOD_END, "1");
        record(20240301, EventType.PERIOD_ST, "1");
        record(20240311, EventType.PERIOD_BBT, "36.5");
        record(20240311, EventType.PERIOD_WEIGHT, "52.5");
        record(20240311, EventType.PERIOD_SEX, "1");
        record(20240311, EventType.PERIOD_CON, "1");
        record(20240311, EventType.PERIOD_COC, "1");
        record(20240311, EventType.PERIOD_SLEEP_TIME, "7.5");
        record(20240311, EventType.PERIOD_SYM, "痛经轻度||头痛||心情很好||运动普通||排便正常||白带异味");
        PeriodPrefs.refreshCalendarLastPeriod();
        openTab();
        chooseDay(20240311);
        View explain = tab.findViewById(R.id.explain);
        assertEquals(View.VISIBLE, explain.getVisibility());
        // Each line sits in its own view, and the ids do not follow the content: explain_title
        // holds the temperature and explain_cycle the pill.
        assertEquals("您这天处于易孕期。", text(explain, R.id.result_string));
        assertEquals("体温：36.5℃。", text(explain, R.id.explain_title));
        assertEquals("体重：52.5Kg。", text(explain, R.id.explain_remark));
        assertEquals("这天有同房，采取了避孕措施。", text(explain, R.id.explain_status));
        assertEquals("这天服用了避孕药。", text(explain, R.id.explain_cycle));
        assertEquals("睡眠：7.5小时", text(explain, R.id.explain_count));
        assertEquals("轻度痛经。", text(explain, R.id.explain_length));
        assertEquals("运动量普通。", text(explain, R.id.explain_note));
        assertEquals("排便正常。", text(explain, R.id.explain_week));
        assertEquals("白带：有异味。", text(explain, R.id.explain_time));
        assertTrue(text(explain, R.id.explain_tags).length() > 0);
        assertEquals(View.VISIBLE, explain.findViewById(R.id.label_row).getVisibility());
        // The row that opens invalid-mark details stays hidden on a normal day.
        assertEquals(View.GONE, explain.findViewById(R.id.detail_row_recode).getVisibility());

        // A predicted day shows only the detail text, with the title row gone.
        chooseDay(20240329);
        assertEquals("预测的经期。", text(explain, R.id.detail_content));
        assertTrue(explain.findViewById(R.id.detail_content).isShown());
        assertEquals(View.GONE, explain.findViewById(R.id.title_row).getVisibility());
        chooseDay(20240301);
        assertEquals("这天是月经开始日。", text(explain, R.id.result_string));

        chooseDay(20240220);
        assertTrue(text(explain, R.id.detail_content).contains("invalid_period_end"));
        // Clicking the row starts InvaildmarkDetailActivity with invalid_mark 1 for this day.
        explain.findViewById(R.id.detail_row_recode).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(InvaildmarkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("invalid_mark", 0));
    }
}
