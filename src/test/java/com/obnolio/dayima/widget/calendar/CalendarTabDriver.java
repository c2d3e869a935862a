package com.obnolio.dayima.widget.calendar;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.calendar.CalendarDayMap;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.view.tabs.TabCalendarView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Drives the calendar tab as the user does: main page, tab row 1, the month and day lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public abstract class CalendarTabDriver {
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    MainPageActivity page;
    TabCalendarView tab;

    @Before
    public void setUp() {
        TestHost.profile();
    }

    /** Main page, click row 1 of the tab list, wait for the month to load. */
    TabCalendarView openTab() throws Exception {
        page = TestHost.startMain().get();
        TestHost.showTab(page, 1);
        tab = (TabCalendarView) page.findViewById(R.id.calendarContent);
        long today = CalendarLogic20.getTodayDateline();
        await("today's month", () -> dateText().equals(dateText(today)));
        return tab;
    }

    static String dateText(long d) {
        return String.format("%d年%02d月%02d日", d / 10000, d / 100 % 100, d % 100);
    }

    String dateText() {
        return text(tab, R.id.tv_date);
    }

    /** Moves the year/month list to the day's month and clicks the day; waits for its explanation. */
    void chooseDay(long d) throws Exception {
        ListView months = tab.calendar.leftList;
        CalendarDayMap shown = tab.calendar.calendarLogic;
        int month = (int) (d / 100 % 100);
        boolean moved = CalendarWidget.todayYear != d / 10000 || CalendarWidget.todayMonth != month;
        while (CalendarWidget.todayYear != d / 10000) {
            int pos = CalendarWidget.todayYear > d / 10000 ? 0 : 13;
            months.performItemClick(row(months, pos), pos, pos);
        }
        if (CalendarWidget.todayMonth != month) {
            months.performItemClick(row(months, month), month, month);
        }
        // only the load of the last click is applied
        await("the chosen month", () -> !moved || tab.calendar.calendarLogic != shown);
        int pos = (int) (d % 100) - 1;
        dayList().performItemClick(row(dayList(), pos), pos, pos);
        TestHost.idle();
        assertEquals(dateText(d), dateText());
    }

    ListView dayList() {
        return tab.calendar.rightList;
    }

    static View row(ListView list, int pos) {
        return list.getAdapter().getView(pos, null, list);
    }

    static int res(ImageView v) {
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** The main icon and the small icons of the day's row. */
    List<Integer> icons(long d) {
        View row = row(dayList(), (int) (d % 100) - 1);
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(res((ImageView) row.findViewById(R.id.imvDayIcon)));
        ViewGroup box = (ViewGroup) row.findViewById(R.id.lvwIconBox);
        for (int i = 0; i < box.getChildCount(); i++) {
            icons.add(res((ImageView) box.getChildAt(i)));
        }
        return icons;
    }

    /** Chooses the day and clicks "add"; the editor shows in place of the explanation. */
    void openEditor(long d) throws Exception {
        chooseDay(d);
        tab.findViewById(R.id.add).performClick();
        TestHost.idle();
        assertEquals(View.VISIBLE, tab.addEvent.getVisibility());
    }

    /** Editor rows in screen order: 0 start, 1 end, 2 pain, 3 flow, 4 colour, 5 blood state, 6 BBT,
     * 7 weight, 8 sex, 9 pill, 10 mood, 11 symptoms, 12 leucorrhea, 13 bowel, 14 exercise, 15 sleep. */
    void clickRow(int i) {
        tab.addEvent.container.getChildAt(i).findViewById(R.id.rl_row_symptom).performClick();
        TestHost.idle();
    }

    String rowText(int i) {
        return text(tab.addEvent.container.getChildAt(i), R.id.text_item_title);
    }

    boolean rowChecked(int i) {
        return ((CheckBox) tab.addEvent.container.getChildAt(i).findViewById(R.id.cbox_symptom)).isChecked();
    }

    /** Clicks "cancel", which saves the day, and waits until the calendar shows it. */
    void save(long d, Callable<Boolean> shown) throws Exception {
        tab.findViewById(R.id.cancel).performClick();
        await("the saved day shown", shown);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.explain).getVisibility());
    }

    static Map<Long, String> stored(long d) {
        return EventStore.loadDayEvent(d).toHashMap();
    }

    static CustomDialog dialog() {
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
