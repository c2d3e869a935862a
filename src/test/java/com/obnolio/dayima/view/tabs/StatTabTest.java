/*
 * Robolectric tests of the statistics tab reached from the main page. Each test writes its records
 * first and only then calls openMenu, which starts the main activity, switches to tab 3 and keeps
 * the activity and the TabStatView in fields. summary clicks one menu row and polls, redrawing the
 * page, until exactly the expected number of the six summary TextViews are visible, and returns
 * their texts in view order.
 */
package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.day;
import static com.obnolio.dayima.TestHost.record;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The statistics tab (tab 3): the ten-row menu and the chart with its summary lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StatTabTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    /**
     * Both fields stay null until openMenu runs, so summary and the assertions must come after it.
     */
    private MainPageActivity page;
    private TabStatView tab;

    @Before
    public void setUp() {
        TestHost.profile();
        Prefs.put("user_nick", "小月");
    }

    private ListView openMenu() throws Exception {
        page = TestHost.startMain().get();
        TestHost.showTab(page, 3);
        tab = (TabStatView) page.findViewById(R.id.statContent);
        return (ListView) page.findViewById(R.id.stat_list);
    }

    /** The shown summary lines, once the chart has drawn its loaded records. */
    private String[] summary(ListView menu, int row, int lines) throws Exception {
        // A null view is passed; position and id are both the row index.
        menu.performItemClick(null, row, row);
        TextView[] views = {tab.valueView1, tab.valueView2, tab.valueView3, tab.valueView4, tab.valueView5, tab.valueView6};
        List<String> shown = new ArrayList<String>();
        // Each pass draws the page again and refills shown from scratch, so no text is counted
        // twice; the wait ends only when exactly lines views are visible.
        await("summary of row " + row, () -> {
            TestHost.draw(page);
            shown.clear();
            for (TextView view : views) {
                if (view.getVisibility() == View.VISIBLE) {
                    shown.add(view.getText().toString());
                }
            }
            return shown.size() == lines;
        });
        return shown.toArray(new String[0]);
    }

    @Test
    public void menuRowOpensItsChart() throws Exception {
        ListView menu = openMenu();
        String[] charts = {"PeriodView", "BloodView", "WeightView", "SymView", "TempView", "IntercourseView", "SportView",
            "BowelView", "SleepTimeView", "MoodView"};
        assertEquals(10, menu.getAdapter().getCount());
        for (int row = 0; row < 10; row++) {
            menu.performItemClick(null, row, row);
            // The container's first child is the row's chart, e.g. row 8 gives SleepTimeView.
            assertEquals(charts[row], tab.periodContainer.getChildAt(0).getClass().getSimpleName());
            // Flow, weight, symptoms and temperature have no summary lines.
            assertEquals(row == 0 || row > 4, page.findViewById(R.id.stat_detail_view).getVisibility() == View.VISIBLE);
            TextView title = (TextView) menu.getAdapter().getView(row, null, menu).findViewById(R.id.tv_itemName);
            // Each title is looked up by resource name through reflection, e.g. row 5 reads
            // statistics_5.
            assertEquals(page.getString(R.string.class.getField("statistics_" + row).getInt(null)), title.getText().toString());
            assertEquals(page.getResources().getColor(R.color.stat_text_hover), title.getCurrentTextColor());
        }
    }

    @Test
    public void summariesCountTheRecordedDays() throws Exception {
        // Read as start and end offsets from today, these give closed cycles of 29 days (-69 to
        // -40) and 30 days (-40 to -10) and inclusive periods of 5 and 3 days, which match the
        // averages, minimums and maximums expected below.
        TestHost.periods(-69, -65, -40, -38, -10, -4);
        // Entries are joined by ||: exercise appears on two days, bowel on one, and mood on three,
        // one 很好 and one 很差.
        record(day(-3), EventType.PERIOD_SYM, "头痛||运动普通||心情很好||排便正常");
        record(day(-2), EventType.PERIOD_SYM, "运动普通||心情很差");
        record(day(-1), EventType.PERIOD_SYM, "心情较好");
        // Intercourse on days -3 and -2 makes two days; -2 has no protection record and -5 has no
        // intercourse, so one unprotected day.
        record(day(-3), EventType.PERIOD_SEX, "1");
        record(day(-3), EventType.PERIOD_CON, "1");
        record(day(-2), EventType.PERIOD_SEX, "1");
        record(day(-5), EventType.PERIOD_CON, "1");
        record(day(-40), EventType.PERIOD_SEX, "1");
        // Sleep of 8 and 7 hours averages 7.5; a count of 2 means the 0 on day -1 and the 9 on day
        // -35 are both left out.
        record(day(-3), EventType.PERIOD_SLEEP_TIME, "8");
        record(day(-2), EventType.PERIOD_SLEEP_TIME, "7");
        record(day(-1), EventType.PERIOD_SLEEP_TIME, "0");
        record(day(-35), EventType.PERIOD_SLEEP_TIME, "9");
        ListView menu = openMenu();
        // The latest period closes no cycle yet, and its length is left out with it.
        assertArrayEquals(new String[] {"平均周期29天", "最短周期29天", "最长周期30天", "平均经期4天", "最短经期3天", "最长经期5天"},
            summary(menu, 0, 6));
        // Protection counts only on intercourse days; days outside the last 30 count for nothing.
        assertArrayEquals(new String[] {"记录同房天数2天", "无措施同房天数1天"}, summary(menu, 5, 2));
        assertArrayEquals(new String[] {"运动天数2天"}, summary(menu, 6, 1));
        assertArrayEquals(new String[] {"排便天数1天"}, summary(menu, 7, 1));
        // Zero hours are not a recorded night.
        assertArrayEquals(new String[] {"记录睡眠天数2天", "平均睡眠时间7.5小时"}, summary(menu, 8, 2));
        // The 较好 day counts only toward the three recorded days.
        assertArrayEquals(new String[] {"记录天数3天", "很好1天", "很差1天"}, summary(menu, 9, 3));
    }
}
