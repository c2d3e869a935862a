/*
 * Covers first-run setup in SetInfo. The long test starts the main page, which opens SetInfo for a
 * result with first set. It then enters the age, picks the last period in LastPeriodActivity,
 * enters the period and cycle lengths and saves. Finally it checks the prefs, the events table and
 * the phase and tip the main page then shows. A second test sets a past start directly, so the
 * period's end row is saved too. A third feeds out-of-range values, an empty save and a cycle not
 * longer than the period, then checks the back-key exit dialog.
 */
package com.obnolio.dayima.activity.settings;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.idle;
import static com.obnolio.dayima.TestHost.text;
import static com.obnolio.dayima.TestHost.toast;
import static com.obnolio.dayima.view.more.MoreHost.enter;
import static com.obnolio.dayima.view.more.MoreHost.next;
import static com.obnolio.dayima.view.more.MoreHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.LastPeriodActivity;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.picker.NumberPicker;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.more.MoreHost;
import com.obnolio.dayima.view.more.SettingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/** First run: SetInfo from the main page, the last period through LastPeriodActivity, the checks, the save. */
@RunWith(RobolectricTestRunner.class)
public class SetInfoTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Test
    public void firstRunOpensSetInfoWhichSavesProfileAndFirstPeriodAndReturnsToTheMainPage() throws Exception {
        TestHost.syncTips();
        ActivityController<MainPageActivity> main = TestHost.startMain();
        MainPageActivity page = main.get();
        // The main page asks for SetInfo for a result, and that same intent is later handed back
        // to the main page with RESULT_OK.
        Intent first = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SetInfo.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("first", false));
        SetInfo info = Robolectric.buildActivity(SetInfo.class, first).setup().get();

        info.findViewById(R.id.setinfo_age).performClick();
        enter("25");
        assertEquals("25", text(info, R.id.settingEdit_setinfo_age));
        info.findViewById(R.id.setinfo_lastperiod).performClick();
        LastPeriodActivity last = open(LastPeriodActivity.class);
        // Steps the day picker back at most 4 days, and no further than the 1st, so the date stays
        // in the current month. For example, on the 3rd back is 2. Period day back + 1, at most 5,
        // is still inside a 6-day period.
        int back = Math.min(4, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
        for (int i = 0; i < back; i++) {
            ((NumberPicker) last.findViewById(R.id.date_day)).getDecrementButton().performClick();
        }
        last.findViewById(R.id.set_last_period_save).performClick();
        assertTrue(last.isFinishing());
        // The picker's result is passed back to SetInfo by hand, with the code and intent that
        // LastPeriodActivity set.
        shadowOf(info).receiveResult(new Intent(info, LastPeriodActivity.class), shadowOf(last).getResultCode(),
                shadowOf(last).getResultIntent());
        long start = shadowOf(last).getResultIntent().getLongExtra("lastperiod", 0);
        assertTrue(text(info, R.id.settingEdit_setinfo_lastperiod).endsWith("日"));
        info.findViewById(R.id.setinfo_perioddays).performClick();
        enter("6");
        info.findViewById(R.id.setinfo_cycledays).performClick();
        enter("30");
        // Saving finishes SetInfo with RESULT_OK. idle runs the work the click posted before the
        // checks.
        info.findViewById(R.id.btn_recalculate).performClick();
        idle();

        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals(25, PeriodPrefs.getAge());
        assertEquals(6, Prefs.getInt("info_period"));
        assertEquals(30, Prefs.getInt("info_cycle"));
        assertEquals(start, Prefs.getLong("info_last_period"));
        PeriodDatabase db = new PeriodDatabase("events");
        ArrayList<HashMap<String, String>> rows = db.query(null, "dateline");
        db.close();
        // The 6-day period is not over yet, so no end is saved.
        assertEquals(1, rows.size());
        // The single row is the start: event "1" at the start's dateline.
        assertEquals("" + CalendarLogic20.toDateline(start), rows.get(0).get("dateline"));
        assertEquals("1", rows.get(0).get("event"));
        // Empties the queue of started activities, so the later next() sees only what resuming the
        // main page starts.
        while (next() != null) {
        }
        shadowOf(page).receiveResult(first, Activity.RESULT_OK, null);
        main.pause().resume();
        assertEquals("no second SetInfo", null, next());
        // The phase day is back + 1; for example, 4 steps back gives day 5.
        String phase = "月经期第" + (back + 1) + "天";
        await("the phase title", () -> text(page.findViewById(R.id.indexContent), R.id.today_period_title).equals("周期状态：" + phase));
        // (?s) lets .* run across lines: the tip must begin with one of four titles, then a line
        // break, then any text.
        await("a period tip", () -> text(page.findViewById(R.id.tips), R.id.counter_tip)
                .matches("(?s)(经期延长怎么办|经期饮食宜忌|经期排毒小窍门|缓解痛经的方法)\n.*"));
        assertEquals(phase, text(page.findViewById(R.id.tips), R.id.counter_sub_title));
    }

    @Test
    public void aPeriodThatIsOverIsSavedWithItsEnd() {
        SetInfo info = Robolectric.buildActivity(SetInfo.class, new Intent().putExtra("first", true)).setup().get();
        int[] fields = {R.id.settingEdit_setinfo_age, R.id.settingEdit_setinfo_period, R.id.settingEdit_setinfo_cycle};
        String[] values = {"25", "6", "30"};
        for (int i = 0; i < fields.length; i++) {
            TestHost.type(info, fields[i], values[i]);
        }
        long start = CalendarLogic20.toTimestamp(20240301);
        // The start is set on the field directly, skipping the picker. A start this far in the
        // past makes the 6-day period already over.
        info.lastPeriodTime = start;
        info.findViewById(R.id.btn_recalculate).performClick();
        PeriodDatabase db = new PeriodDatabase("events");
        ArrayList<HashMap<String, String>> rows = db.query(null, "dateline");
        db.close();
        assertEquals(2, rows.size());
        // The end row, event "2", falls on the sixth day of the period, which is the start
        // dateline plus five days.
        assertEquals("20240306", rows.get(1).get("dateline"));
        assertEquals("2", rows.get(1).get("event"));
    }

    @Test
    public void entriesPastTheirBoundsAreRefusedAndBackAsksBeforeExit() {
        Intent first = new Intent().putExtra("first", true);
        SetInfo info = Robolectric.buildActivity(SetInfo.class, first).setup().get();
        // Each case gives the row to click, a value to enter and the string id of the toast
        // expected for it. Every refused value must leave its field empty.
        Object[][] cases = {
                {R.id.setinfo_age, "0", R.string.dayima_showdialog_msg_right_age},
                {R.id.setinfo_age, "101", R.string.dayima_showdialog_msg_big_age},
                {R.id.setinfo_perioddays, "0", R.string.dayima_showdialog_msg_period_length_small},
                {R.id.setinfo_perioddays, "21", R.string.dayima_showdialog_msg_period_length_large},
                {R.id.setinfo_cycledays, "14", R.string.dayima_showdialog_msg_cycle_length_small},
                {R.id.setinfo_cycledays, "101", R.string.dayima_showdialog_msg_cycle_length_large}};
        for (Object[] c : cases) {
            info.findViewById((Integer) c[0]).performClick();
            enter((String) c[1]);
            assertEquals(c[1] + " refused", info.getString((Integer) c[2]), toast());
        }
        int[] fields = {R.id.settingEdit_setinfo_age, R.id.settingEdit_setinfo_period, R.id.settingEdit_setinfo_cycle};
        for (int id : fields) {
            assertEquals("", text(info, id));
        }
        // With every field empty, saving first complains about the age.
        info.findViewById(R.id.btn_recalculate).performClick();
        assertEquals("请输入正确的年龄", toast());
        // A period of 20 with a cycle of 20 is refused, because the cycle must be strictly longer
        // than the period. Nothing is saved, so info_period stays 0.
        String[] values = {"25", "20", "20"};
        for (int i = 0; i < fields.length; i++) {
            TestHost.type(info, fields[i], values[i]);
        }
        info.findViewById(R.id.btn_recalculate).performClick();
        assertEquals("周期天数必须大于经期天数", toast());
        assertFalse(info.isFinishing());
        assertEquals(0, Prefs.getInt("info_period"));

        // Back on the first run asks for confirmation; confirming starts MainPageActivity with
        // exitApp set.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SettingDialog exit = MoreHost.confirm();
        assertEquals(info.getString(R.string.alert_logout_tip), text(exit, R.id.id_message));
        Intent quit = next();
        assertEquals(MainPageActivity.class.getName(), quit.getComponent().getClassName());
        assertTrue(quit.getBooleanExtra("exitApp", false));
    }
}
