/*
 * Starts the main page on day 11 of a 28-day cycle and checks the home tab. The header shows the
 * phase title, the days left and the greeting. The tip card is picked from the synced tips and
 * carries its link. The fertility bar sits at its position and opens the advice screen with a
 * share, and the taboo banner is cached and shared. Views fill in after the page starts, so each
 * test awaits a first value before asserting the rest.
 */
package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.text;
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
import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The home tab (tab 0): cycle header, daily tip, fertility bar, taboo banner (the prompt banner: PopMenuTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeTabTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    private MainPageActivity page;

    /** Day 11 of a 28-day cycle: the second day of the fertile phase, 18 days to the next period. */
    @Before
    public void startInFertilePhase() throws Exception {
        TestHost.profile();
        Prefs.put("user_nick", "小月");
        // Two starts 28 days apart, 38 and 10 days ago, so the spacing matches the configured
        // cycle.
        TestHost.periods(-38, -34, -10, -6);
        // Tips are synced before the page starts, so the tip card has tagged tips to choose from.
        TestHost.syncTips();
        page = TestHost.startMain().get();
    }

    @Test
    public void headerAndDailyTipFollowTheCyclePhase() throws Exception {
        await("the phase title", () -> text(page.findViewById(R.id.indexContent), R.id.today_period_title).equals("周期状态：易孕期第2天"));
        assertEquals("距离下次月经还有 18 天", text(page.findViewById(R.id.indexContent), R.id.today_period_remain_time));
        assertEquals("Hi，小月", text(page.findViewById(R.id.indexContent), R.id.index2_page_understand_tips));
        // The fertile phase picks the synced tips tagged _egg: there is one.
        await("the tip", () -> text(page.findViewById(R.id.tips), R.id.counter_tip).startsWith("排卵期的身体信号\n"));
        assertEquals("易孕期第2天", text(page.findViewById(R.id.tips), R.id.counter_sub_title));
        assertEquals("了解排卵", text(page.findViewById(R.id.tips), R.id.tip_link_tv));
        page.findViewById(R.id.tip_link_btn).performClick();
        // The link button starts WebViewActivity with the tip's link in the tag_url extra.
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.period-tracker.example/tips/6", web.getStringExtra("tag_url"));
    }

    @Test
    public void fertilityBarOpensTheAdviceForItsLevelAndItsShare() throws Exception {
        View bar = page.findViewById(R.id.bar);
        // Computed the same way the bar's margin must be: 80 percent of the scaled 495 width,
        // truncated to an int, plus the scaled 10 offset. The await can then compare equal ints.
        int fertileMargin = (int) (AppUtils.scaleForScreen(495.0F) / 100f * 80) + AppUtils.scaleForScreen(10.0F);
        await("the bar at the fertile mark", () -> ((RelativeLayout.LayoutParams) bar.getLayoutParams()).leftMargin == fertileMargin);
        page.findViewById(R.id.btn_factor).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        // The fertile level reaches the detail screen as flag 3.
        assertEquals(3, detail.getIntExtra("flag", -1));
        FactorDetailActivity screen = Robolectric.buildActivity(FactorDetailActivity.class, detail).setup().get();
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.detail_list);
        // Two advice rows; the first one holds the _12 description and advice strings.
        assertEquals(2, rows.getChildCount());
        assertEquals(screen.getString(R.string.main_factor_discribe_12), text(rows.getChildAt(0), R.id.tab));
        assertEquals(screen.getString(R.string.main_factor_advice_12), text(rows.getChildAt(0), R.id.text));
        screen.findViewById(R.id.topMenuShareBtn).performClick();
        // The share starts some time after the click, so the test waits for the intent. The intent
        // carries the text and the path of an image file, which must already exist.
        Intent share = TestHost.awaitStarted(screen);
        assertEquals(SharePopMenu.class.getName(), share.getComponent().getClassName());
        assertEquals(screen.getString(R.string.main_factor_share_text), share.getStringExtra("content"));
        assertTrue(new File(share.getStringExtra("imgpath")).isFile());
    }

    @Test
    public void tabooBannerShowsThePhaseAdviceAndSharesIt() throws Exception {
        await("the taboo text", () -> text(page.findViewById(R.id.taboo_view), R.id.taboo_text).startsWith("忌 "));
        String taboo = text(page.findViewById(R.id.taboo_view), R.id.taboo_text);
        // The banner text is an avoid part followed by a suitable part, each ending in the full
        // stop "。".
        assertTrue(taboo, taboo.contains("。 宜 ") && taboo.endsWith("。"));
        // Cached for the phase (fertile = 1) and its day, so the next load shows the same advice.
        assertTrue(Prefs.getString("KEY_CACHE_TABOO"), Prefs.getString("KEY_CACHE_TABOO").startsWith("{\"period\":\"1\",\"index\":\"2\""));
        page.findViewById(R.id.taboo_view).performClick();
        Intent share = TestHost.awaitStarted(page);
        assertEquals(SharePopMenu.class.getName(), share.getComponent().getClassName());
        // The shared text includes the banner text exactly as shown.
        assertTrue(share.getStringExtra("content"), share.getStringExtra("content").contains(taboo));
        assertTrue(new File(share.getStringExtra("imgpath")).isFile());
    }
}
