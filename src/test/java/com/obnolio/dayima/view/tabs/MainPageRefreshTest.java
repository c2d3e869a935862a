package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.text;

import android.view.View;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The main page's refresh paths: the day rollover, markNeedsRefresh, and the day editor's save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class MainPageRefreshTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    private MainPageActivity page;

    @Before
    public void setUp() {
        TestHost.profile();
        Prefs.put("user_nick", "小月");
    }

    private void awaitGreeting(String nick) throws Exception {
        await("greeting " + nick, () -> text(page.findViewById(R.id.indexContent), R.id.index2_page_understand_tips).equals("Hi，" + nick));
    }

    @Test
    public void homeTabReloadsOnANewDayAndAfterMarkNeedsRefresh() throws Exception {
        page = TestHost.startMain().get();
        awaitGreeting("小月");
        Prefs.put("user_nick", "桃子");
        // The page last looked at the date yesterday; the next tab switch sees the new day.
        ReflectionHelpers.setField(page, "todayDateline", CalendarLogic20.addDays(CalendarLogic20.getTodayDateline(), -1));
        TestHost.showTab(page, 2);
        awaitGreeting("桃子");
        Prefs.put("user_nick", "阿静");
        MainPageActivity.markNeedsRefresh();
        TestHost.showTab(page, 0);
        awaitGreeting("阿静");
    }

    private void awaitFirstSummaryLine(TabStatView stat, String line) throws Exception {
        await(line, () -> {
            TestHost.draw(page);
            return stat.valueView1.getVisibility() == View.VISIBLE && stat.valueView1.getText().toString().equals(line);
        });
    }

    /** The editor is opened on today from the calendar tab; leaving it saves the changed records. */
    private void editToday(String row) {
        TestHost.showTab(page, 1);
        page.findViewById(R.id.add).performClick();
        TestHost.click(page, row);
        page.findViewById(R.id.cancel).performClick();
        TestHost.showTab(page, 3);
    }

    /** A saved symptom refreshes the statistics (a saved period start: DayRecordEditorTest). */
    @Test
    public void dayEditorSaveRefreshesTheStatistics() throws Exception {
        page = TestHost.startMain().get();
        TestHost.showTab(page, 3);
        TabStatView stat = (TabStatView) page.findViewById(R.id.statContent);
        // The selected sport chart counts today once the editor saves it.
        ((ListView) page.findViewById(R.id.stat_list)).performItemClick(null, 6, 6);
        awaitFirstSummaryLine(stat, "运动天数0天");
        editToday(EventType.PERIOD_MOVEMENT.getTitle());
        awaitFirstSummaryLine(stat, "运动天数1天");
    }
}
