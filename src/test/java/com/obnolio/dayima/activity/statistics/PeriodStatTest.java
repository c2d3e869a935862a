/*
 * Seeds periods through TestHost, opens the period statistics activity and compares its table
 * values, row labels and tip text with fixed strings. The tip is expected as a cycle paragraph
 * followed by a bleed paragraph, separated by a blank line. tipFor clears the records and rebuilds
 * them for each scenario, with the newest period left open. The chart buttons are checked through
 * the class name of the activity each one starts.
 */
package com.obnolio.dayima.activity.statistics;

import static com.obnolio.dayima.TestHost.day;
import static com.obnolio.dayima.TestHost.period;
import static com.obnolio.dayima.TestHost.record;
import static com.obnolio.dayima.TestHost.started;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.stat.StatCycle;
import com.obnolio.dayima.activity.stat.StatCycleGraph;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The period statistics page: the bleed and cycle table, its tips, the two chart buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PeriodStatTest {
    @Before
    public void setUp() {
        TestHost.profile();
    }

    private static PeriodStatActivity open() {
        return Robolectric.buildActivity(PeriodStatActivity.class).setup().get();
    }

    /** The label in front of a value in its table row. */
    private static String rowLabel(PeriodStatActivity page, int valueId) {
        // The label is the first child of the row that holds the value view, so this depends on
        // the label coming before the value in each row.
        ViewGroup row = (ViewGroup) page.findViewById(valueId).getParent();
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    @Test
    public void tableShowsBleedAndCycleLengthsAndOpensTheCharts() {
        // Three 5-day periods whose starts are 28 days apart, which the table is expected to show
        // as a 5-day bleed and a 28-day cycle.
        for (int start : new int[]{-86, -58, -30}) {
            period(day(start), day(start + 4));
        }
        PeriodStatActivity page = open();
        assertEquals("经期统计", text(page, R.id.window_title_text));
        // The row that holds value_avg_cycle is expected to carry the bleed-days label, and
        // value_avg_period the cycle label.
        assertEquals("经期（天）", rowLabel(page, R.id.value_avg_cycle));
        assertEquals("5", text(page, R.id.value_avg_cycle));
        assertEquals("5 天", text(page, R.id.value_max_cycle));
        assertEquals("周期（天）", rowLabel(page, R.id.value_avg_period));
        assertEquals("28", text(page, R.id.value_avg_period));
        assertEquals("28 天", text(page, R.id.value_min_period));
        assertEquals("gaps equal to the stored cycle length", "你的周期非常规律，请继续保持。\r\n\r\n你的经期天数正常。",
            text(page, R.id.tip));

        page.findViewById(R.id.linear_charts1).performClick();
        assertEquals(StatCycleGraph.class.getName(), started(page));
        page.findViewById(10086).performClick();
        assertEquals(StatCycleGraph.class.getName(), started(page));
        page.findViewById(R.id.linear_charts2).performClick();
        assertEquals(StatCycle.class.getName(), started(page));
    }

    /** Periods starting on the given days, each lasting the given number of days; the newest stays open. */
    private static String tipFor(int days, int... starts) {
        // The test calls this several times, so earlier scenarios' records must be cleared before
        // seeding a new one.
        TestHost.clearRecords();
        for (int i = 0; i < starts.length - 1; i++) {
            // Every start but the last gets a closed period of the given length, ending on start +
            // days − 1. The last gets only a start marker, so it stays open.
            period(day(starts[i]), day(starts[i] + days - 1));
        }
        record(day(starts[starts.length - 1]), EventType.PERIOD_ST, "1");
        return text(open(), R.id.tip);
    }

    @Test
    public void tipsFollowTheCycleAndBleedRules() {
        // Starts 18 days apart (−70, −52, −34, −16) give cycles under 21 days, and the closed
        // 9-day periods exceed 7.
        assertEquals("short cycles; the open period is left out of the bleed rules",
                "近几次周期多次短于21天，周期偏短，建议咨询医生。\r\n\r\n有经期超过7天，经期偏长，请注意观察。",
                tipFor(9, -70, -52, -34, -16));
        // Gaps of 22, 45, 30 and 12 days give a widely varying cycle, and the closed 2-day periods
        // fall under 3.
        assertEquals("你的周期波动较大，请注意休息，规律作息。\r\n\r\n多次经期少于3天，经期偏短，请注意观察。",
                tipFor(2, -110, -88, -43, -13, -1));
        // Gaps of exactly 28 days give the regular-cycle tip, and 15-day periods exceed 14, which
        // selects the stronger bleed tip.
        assertEquals("你的周期非常规律，请继续保持。\r\n\r\n有经期超过14天，经期过长，建议及时就医。",
                tipFor(15, -112, -84, -56, -28));
    }
}
