package com.obnolio.dayima.activity.popmenu;

import static com.obnolio.dayima.view.more.MoreHost.await;
import static com.obnolio.dayima.view.more.MoreHost.idle;
import static com.obnolio.dayima.view.more.MoreHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.settings.SetInfo;
import com.obnolio.dayima.activity.settings.SetOnline;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.more.MoreHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

/** The pop menus behind the home banner's tips, and those opened by intent (nick, weibo). */
@RunWith(RobolectricTestRunner.class)
public class PopMenuTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = MoreHost.start();
        Prefs.put("info_period", 5);
        Prefs.put("info_cycle", 28);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records periods starting the given days from today (ending 4 days later unless open). */
    private static void periods(boolean lastOpen, int... starts) {
        long today = CalendarLogic20.getTodayDateline();
        for (int i = 0; i < starts.length; i++) {
            EventStore.saveEvents(Collections.singletonMap(EventType.PERIOD_ST.getId(), "1"), CalendarLogic20.addDays(today, starts[i]));
            if (!lastOpen || i < starts.length - 1) {
                EventStore.saveEvents(Collections.singletonMap(EventType.PERIOD_END.getId(), "1"), CalendarLogic20.addDays(today, starts[i] + 4));
            }
        }
    }

    /** The home page with only the banner tip of the given type due; returns its tip button once shown. */
    private static View banner(int type) throws Exception {
        Prefs.put("user_nick", "小月");
        for (int other : new int[] {1, 2, 3, 5}) {
            if (other != type) {
                Prefs.put("banner_lisa_tip_" + other, CalendarDate.todayStartEpoch());
            }
        }
        MainPageActivity page = MoreHost.mainPage();
        View lisa = page.findViewById(R.id.lisa_view);
        await(() -> lisa.getVisibility() == View.VISIBLE && ((TextView) lisa.findViewById(R.id.message)).length() > 0);
        return lisa.findViewById(R.id.btn_tips);
    }

    /** Opens the menu the app started and clicks its item at the given row. */
    private static <T extends PopMenuBase> T click(Intent menu, Class<T> type, int row) throws Exception {
        assertEquals(type.getName(), menu.getComponent().getClassName());
        T open = Robolectric.buildActivity(type, menu).setup().get();
        Thread.sleep(200);
        ViewGroup items = (ViewGroup) open.findViewById(R.id.pop_menu_items_container);
        ((Button) items.getChildAt(row).findViewById(R.id.pop_menu_item_title)).performClick();
        idle();
        return open;
    }

    private static void assertStarted(Class<?> type) {
        Intent started = next();
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    @Test
    public void periodStartMenuFromTheBanner() throws Exception {
        periods(false, -45);
        banner(2).performClick();
        Intent menu = next();
        click(menu, PeriodStartPopMenu.class, 0);
        Intent calendar = next();
        assertEquals(1, calendar.getIntExtra("switchTab", -1));
        click(menu, PeriodStartPopMenu.class, 1);
        assertTrue(next().getStringArrayListExtra("tip_tips_search").contains("月经推迟"));
        click(menu, PeriodStartPopMenu.class, 2);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_2"));
    }

    @Test
    public void periodEndMenuFromTheBanner() throws Exception {
        periods(true, -4);
        banner(3).performClick();
        Intent menu = next();
        click(menu, PeriodEndPopMenu.class, 0);
        assertEquals(1, next().getIntExtra("switchTab", -1));
        click(menu, PeriodEndPopMenu.class, 1);
        assertTrue(next().getStringArrayListExtra("tip_tips_search").contains("经期延长"));
        click(menu, PeriodEndPopMenu.class, 2);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_3"));
    }

    @Test
    public void periodDelayMenuFromTheBanner() throws Exception {
        periods(false, -30);
        banner(1).performClick();
        Intent menu = next();
        click(menu, PeriodDelayPopMenu.class, 0);
        assertEquals(1, next().getIntExtra("switchTab", -1));
        click(menu, PeriodDelayPopMenu.class, 1);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_1"));
    }

    @Test
    public void changePeriodMenuFromTheBanner() throws Exception {
        periods(false, -120, -80, -40);
        View tip = banner(5);
        assertTrue(((TextView) ((View) tip.getParent()).findViewById(R.id.message)).getText().toString().contains("28"));
        tip.performClick();
        Intent menu = next();
        click(menu, ChangePeriodPopMenu.class, 0);
        assertStarted(SetInfo.class);
        click(menu, ChangePeriodPopMenu.class, 1);
        assertEquals(CalendarDate.todayStartEpoch() + 30 * 86400L, Prefs.getLong("banner_lisa_tip_5"));
    }

    /** This edition's banner leaves the nick tip's button inert and never adds the weibo tip: both open by intent. */
    @Test
    public void nickAndWeiboMenus() throws Exception {
        MainPageActivity page = MoreHost.mainPage();
        Intent nick = new Intent(page, NickPopMenu.class);
        click(nick, NickPopMenu.class, 0);
        assertStarted(SetOnline.class);
        click(nick, NickPopMenu.class, 1);
        ChangeUserDialog login = (ChangeUserDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertTrue(login.findViewById(R.id.change_user_edit_name).isShown());

        Intent weibo = new Intent(page, WeiBoPopMenu.class);
        click(weibo, WeiBoPopMenu.class, 1);
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_4"));
        click(weibo, WeiBoPopMenu.class, 2);
        assertTrue(Prefs.getLong("banner_lisa_tip_4") > CalendarDate.now().addField(Calendar.YEAR, 99).toEpochSeconds());
        click(weibo, WeiBoPopMenu.class, 0);
        assertEquals("signed in through the Weibo stand-in, then followed", page.getString(R.string.weibo_follow_success), MoreHost.toast());
    }
}
