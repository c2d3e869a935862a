/*
 * Robolectric tests for the home banner's prompts and the pop menus they open. The banner helper
 * marks every prompt type but one as already handled today, starts the main page, and waits for
 * that prompt's message. It then taps the tip button and takes the intent that was started. The
 * click helper builds a new menu activity from that intent for each row it presses, so one menu
 * intent can be tried row by row. Rows either start another screen, checked through next, or store
 * a snooze time in Prefs under "banner_lisa_tip_" plus the type.
 */
package com.obnolio.dayima.activity.popmenu;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.idle;
import static com.obnolio.dayima.TestHost.text;
import static com.obnolio.dayima.view.more.MoreHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.settings.SetInfo;
import com.obnolio.dayima.activity.settings.SetOnline;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** The home banner's prompts and the pop menus their button opens; the weibo menu, opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class PopMenuTest {
    /**
     * JUnit applies this rule around each test method; it must be a public field for that.
     */
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    /**
     * Set by banner, and read later by tests that check the same page or use it as an intent's
     * context.
     */
    private MainPageActivity page;

    @Before
    public void setUp() {
        TestHost.profile();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String lisaMessage(MainPageActivity page) {
        View lisa = page.findViewById(R.id.lisa_view);
        // Returns null while the banner is hidden, so a caller can tell "no prompt" apart from any
        // message.
        return lisa.getVisibility() == View.VISIBLE ? text(lisa, R.id.message) : null;
    }

    /** The home page with only the banner tip of the given type due: waits for its message, clicks its button. */
    private Intent banner(int type, String message) throws Exception {
        // An empty nick is what makes the type 0 prompt due; every other type gets a nick.
        Prefs.put("user_nick", type == 0 ? "" : "小月");
        // Type 4 is not in this list. Giving each other type today's start hides it, leaving only
        // the requested prompt.
        for (int other : new int[] {0, 1, 2, 3, 5}) {
            if (other != type) {
                Prefs.put("banner_lisa_tip_" + other, CalendarDate.todayStartEpoch());
            }
        }
        page = TestHost.startMain().get();
        await("the prompt " + message, () -> message.equals(lisaMessage(page)));
        page.findViewById(R.id.btn_tips).performClick();
        // next returns the intent the tip button started: the menu for that prompt.
        return next();
    }

    /** Opens the menu the app started and, once it has slid in, clicks its item at the given row. */
    private static <T extends PopMenuBase> T click(Intent menu, Class<T> type, int row) throws Exception {
        assertEquals(type.getName(), menu.getComponent().getClassName());
        // A new activity is built from the same intent on every call, so earlier clicks do not
        // affect the next row.
        T open = Robolectric.buildActivity(type, menu).setup().get();
        await("the menu slid in", () -> !(Boolean) ReflectionHelpers.getField(open, "animating"));
        ViewGroup items = (ViewGroup) open.findViewById(R.id.pop_menu_items_container);
        ((Button) items.getChildAt(row).findViewById(R.id.pop_menu_item_title)).performClick();
        // Idling runs the work posted by the click, so the started intent or stored Prefs value
        // can be checked.
        idle();
        return open;
    }

    private static void assertStarted(Class<?> type) {
        Intent started = next();
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    @Test
    public void periodStartMenuFromTheLatePrompt() throws Exception {
        // A single period that ended 41 days ago makes the late prompt, type 2, due.
        TestHost.periods(-45, -41);
        Intent menu = banner(2, str(R.string.main_lisa_event_2));
        click(menu, PeriodStartPopMenu.class, 0);
        Intent calendar = next();
        assertEquals(1, calendar.getIntExtra("switchTab", -1));
        click(menu, PeriodStartPopMenu.class, 1);
        assertTrue(next().getStringArrayListExtra("tip_tips_search").contains("月经推迟"));
        click(menu, PeriodStartPopMenu.class, 2);
        // Row 2 stores today's start for type 2, so the prompt counts as handled today.
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_2"));
    }

    @Test
    public void periodEndMenuFromTheTooLongPrompt() throws Exception {
        // An open period start 4 days ago, with no end recorded, makes the type 3 prompt due.
        TestHost.record(TestHost.day(-4), EventType.PERIOD_ST, "1");
        Intent menu = banner(3, str(R.string.main_lisa_event_3));
        click(menu, PeriodEndPopMenu.class, 0);
        assertEquals(1, next().getIntExtra("switchTab", -1));
        click(menu, PeriodEndPopMenu.class, 1);
        assertTrue(next().getStringArrayListExtra("tip_tips_search").contains("经期延长"));
        click(menu, PeriodEndPopMenu.class, 2);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_3"));
    }

    @Test
    public void periodDelayMenuFromTheDuePromptWhichRemindLaterHides() throws Exception {
        TestHost.periods(-30, -26);
        Intent menu = banner(1, str(R.string.main_lisa_event_1));
        click(menu, PeriodDelayPopMenu.class, 0);
        assertEquals(1, next().getIntExtra("switchTab", -1));
        click(menu, PeriodDelayPopMenu.class, 1);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_1"));
        // Remind-later hides the banner on the open page at once.
        assertEquals(null, lisaMessage(page));
        // Snoozed for a week: the next start keeps the banner hidden.
        MainPageActivity again = TestHost.startMain().get();
        await("the banner hidden", () -> lisaMessage(again) == null);
    }

    @Test
    public void changePeriodMenuFromTheChangedCyclePrompt() throws Exception {
        // The three periods start 40 days apart (-120, -80, -40), which gives the average of 40
        // days named in the prompt.
        TestHost.periods(-120, -116, -80, -76, -40, -36);
        Intent menu = banner(5, "最近的平均周期为40天，您设置的周期为28天，要更新吗？");
        click(menu, ChangePeriodPopMenu.class, 0);
        assertStarted(SetInfo.class);
        click(menu, ChangePeriodPopMenu.class, 1);
        // Remind-later for this prompt stores today's start plus 30 days, 30 × 86400 seconds.
        assertEquals(CalendarDate.todayStartEpoch() + 30 * 86400L, Prefs.getLong("banner_lisa_tip_5"));
    }

    /** The banner never adds the weibo tip: its menu opens by intent. */
    @Test
    public void nickMenuFromTheMissingNickPromptAndWeiboMenu() throws Exception {
        Intent nick = banner(0, str(R.string.main_lisa_event_0));
        click(nick, NickPopMenu.class, 0);
        assertStarted(SetOnline.class);
        click(nick, NickPopMenu.class, 1);
        // Row 1 of the nick menu opens the account dialog with its name field visible.
        ChangeUserDialog login = (ChangeUserDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertTrue(login.findViewById(R.id.change_user_edit_name).isShown());

        // The weibo menu is opened with an explicit intent, because the banner never offers type
        // 4.
        Intent weibo = new Intent(page, WeiBoPopMenu.class);
        click(weibo, WeiBoPopMenu.class, 1);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_4"));
        click(weibo, WeiBoPopMenu.class, 2);
        // Row 2 stores a time more than 99 years ahead, which keeps the prompt from coming back.
        assertTrue(Prefs.getLong("banner_lisa_tip_4") > CalendarDate.now().addField(Calendar.YEAR, 99).toEpochSeconds());
        click(weibo, WeiBoPopMenu.class, 0);
        // Row 0 signs in and follows; the success toast is the last one shown.
        assertEquals("signed in through the Weibo stand-in, then followed", page.getString(R.string.weibo_follow_success), TestHost.toast());
    }
}
