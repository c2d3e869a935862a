package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.view.tabs.MainPageHost.await;
import static com.obnolio.dayima.view.tabs.MainPageHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.activity.index2.banner.FactorDetailActivity;
import com.obnolio.dayima.activity.popmenu.ChangePeriodPopMenu;
import com.obnolio.dayima.activity.popmenu.NickPopMenu;
import com.obnolio.dayima.activity.popmenu.PeriodDelayPopMenu;
import com.obnolio.dayima.activity.popmenu.PeriodEndPopMenu;
import com.obnolio.dayima.activity.popmenu.PeriodStartPopMenu;
import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The home tab (tab 0): cycle header, daily tip, fertility bar, prompt banner, taboo banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeTabTest {
    private StubServer server;
    private MainPageActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Day 11 of a 28-day cycle: the second day of the fertile phase, 18 days to the next period. */
    private void startInFertilePhase() throws Exception {
        MainPageHost.profile(28, 5, "小月");
        MainPageHost.periods(-38, -34, -10, -6);
        MainPageHost.syncTips();
        page = MainPageHost.start();
    }

    private String lisaMessage() {
        View lisa = page.findViewById(R.id.lisa_view);
        return lisa.getVisibility() == View.VISIBLE ? text(lisa, R.id.message) : null;
    }

    @Test
    public void headerAndDailyTipFollowTheCyclePhase() throws Exception {
        startInFertilePhase();
        await("the phase title", () -> text(page.findViewById(R.id.indexContent), R.id.today_period_title).equals("周期状态：易孕期第2天"));
        assertEquals("距离下次月经还有 18 天", text(page.findViewById(R.id.indexContent), R.id.today_period_remain_time));
        assertEquals("Hi，小月", text(page.findViewById(R.id.indexContent), R.id.index2_page_understand_tips));
        // The fertile phase picks the synced tips tagged _egg: there is one.
        await("the tip", () -> text(page.findViewById(R.id.tips), R.id.counter_tip).startsWith("排卵期的身体信号\n"));
        assertEquals("易孕期第2天", text(page.findViewById(R.id.tips), R.id.counter_sub_title));
        assertEquals("了解排卵", text(page.findViewById(R.id.tips), R.id.tip_link_tv));
        page.findViewById(R.id.tip_link_btn).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.period-tracker.example/tips/6", web.getStringExtra("tag_url"));
    }

    @Test
    public void fertilityBarOpensTheAdviceForItsLevelAndItsShare() throws Exception {
        startInFertilePhase();
        View bar = page.findViewById(R.id.bar);
        int fertileMargin = (int) (AppUtils.scaleForScreen(495.0F) / 100f * 80) + AppUtils.scaleForScreen(10.0F);
        await("the bar at the fertile mark", () -> ((RelativeLayout.LayoutParams) bar.getLayoutParams()).leftMargin == fertileMargin);
        page.findViewById(R.id.btn_factor).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(3, detail.getIntExtra("flag", -1));
        FactorDetailActivity screen = Robolectric.buildActivity(FactorDetailActivity.class, detail).setup().get();
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.detail_list);
        assertEquals(2, rows.getChildCount());
        assertEquals(screen.getString(R.string.main_factor_discribe_12), text(rows.getChildAt(0), R.id.tab));
        assertEquals(screen.getString(R.string.main_factor_advice_12), text(rows.getChildAt(0), R.id.text));
        screen.findViewById(R.id.topMenuShareBtn).performClick();
        Intent share = TestHost.awaitStarted(screen, 5000);
        assertEquals(SharePopMenu.class.getName(), share.getComponent().getClassName());
        assertEquals(screen.getString(R.string.main_factor_share_text), share.getStringExtra("content"));
        assertTrue(new File(share.getStringExtra("imgpath")).isFile());
    }

    @Test
    public void tabooBannerShowsThePhaseAdviceAndSharesIt() throws Exception {
        startInFertilePhase();
        await("the taboo text", () -> text(page.findViewById(R.id.taboo_view), R.id.taboo_text).startsWith("忌 "));
        String taboo = text(page.findViewById(R.id.taboo_view), R.id.taboo_text);
        assertTrue(taboo, taboo.contains("。 宜 ") && taboo.endsWith("。"));
        // Cached for the phase (fertile = 1) and its day, so the next load shows the same advice.
        assertTrue(Prefs.getString("KEY_CACHE_TABOO"), Prefs.getString("KEY_CACHE_TABOO").startsWith("{\"period\":\"1\",\"index\":\"2\""));
        page.findViewById(R.id.taboo_view).performClick();
        Intent share = TestHost.awaitStarted(page, 5000);
        assertEquals(SharePopMenu.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("content"), share.getStringExtra("content").contains(taboo));
        assertTrue(new File(share.getStringExtra("imgpath")).isFile());
    }

    @Test
    public void missingNickPromptOpensTheNickMenu() throws Exception {
        MainPageHost.profile(28, 5, "");
        page = MainPageHost.start();
        await("the nick prompt", () -> page.getString(R.string.main_lisa_event_0).equals(lisaMessage()));
        page.findViewById(R.id.btn_tips).performClick();
        assertEquals(NickPopMenu.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void duePeriodPromptIsHiddenByRemindLater() throws Exception {
        MainPageHost.profile(28, 5, "小月");
        MainPageHost.periods(-56, -52, -28, -24);
        page = MainPageHost.start();
        await("the due prompt", () -> page.getString(R.string.main_lisa_event_1).equals(lisaMessage()));
        page.findViewById(R.id.btn_tips).performClick();
        Intent menu = shadowOf(page).getNextStartedActivity();
        assertEquals(PeriodDelayPopMenu.class.getName(), menu.getComponent().getClassName());
        PeriodDelayPopMenu delay = Robolectric.buildActivity(PeriodDelayPopMenu.class, menu).setup().get();
        MainPageHost.click(delay, delay.getString(R.string.period_remind_later));
        assertEquals(CalendarDate.todayStartEpoch(), Prefs.getLong("banner_lisa_tip_1"));
        assertEquals(null, lisaMessage());
        // Snoozed for a week: reloading the tab keeps it hidden.
        ((TabIndexView) page.findViewById(R.id.indexContent)).reload();
        Thread.sleep(500);
        await("the banner decided", () -> lisaMessage() == null);
    }

    /** Late, too long and changed cycle: the prompt and the menu its button opens. */
    @Test
    public void promptsForLateLongAndChangedCycles() throws Exception {
        MainPageHost.profile(28, 5, "小月");
        page = MainPageHost.start();
        Object[][] cases = {
            {new int[] {-66, -62, -38, -34}, -99, R.string.main_lisa_event_2, PeriodStartPopMenu.class},
            {new int[] {-32, -28}, -4, R.string.main_lisa_event_3, PeriodEndPopMenu.class},
            {new int[] {-100, -96, -60, -56, -20, -16}, -99, 0, ChangePeriodPopMenu.class},
        };
        for (Object[] c : cases) {
            MainPageHost.clearRecords();
            MainPageHost.periods((int[]) c[0]);
            if ((int) c[1] != -99) {
                MainPageHost.record((int) c[1], EventType.PERIOD_ST, "1");
            }
            String expected = (int) c[2] != 0 ? page.getString((int) c[2]) : "最近的平均周期为40天，您设置的周期为28天，要更新吗？";
            ((TabIndexView) page.findViewById(R.id.indexContent)).reload();
            await(expected, () -> expected.equals(lisaMessage()));
            page.findViewById(R.id.btn_tips).performClick();
            assertEquals(((Class<?>) c[3]).getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
