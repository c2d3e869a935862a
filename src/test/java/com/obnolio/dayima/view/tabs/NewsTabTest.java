/*
 * Opens the news panel, item 4 of tab 5's list, and checks its banners. They come from the server,
 * fill image slots, hide the unused slots and open their link in WebViewActivity. The fetch time
 * is stored in sync_advert_run_time in seconds. Showing the panel within TabForumView.cacheSeconds
 * of that time fetches nothing, and after it a new fetch brings the server's current list.
 */
package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The news tab (tab 4): the server's TV banners, kept for cacheSeconds, each opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class NewsTabTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Before
    public void setUp() {
        TestHost.profile();
        Prefs.put("user_nick", "小月");
    }

    /** Shows the tab and tells whether it started a fetch (its loading row shows until the reply). */
    private static boolean fetchesOnShow(MainPageActivity page) {
        TestHost.showTab(page, 5);
        ListView tabs = (ListView) page.findViewById(R.id.mainTabList);
        tabs.performItemClick(tabs.getAdapter().getView(4, null, tabs), 4, 4);
        // Read before idle, while the request is still pending, so the loading row is visible only
        // if a fetch started. After idle the reply is handled.
        boolean fetching = page.findViewById(R.id.layout_banner).getVisibility() == View.VISIBLE;
        TestHost.idle();
        return fetching;
    }

    @Test
    public void bannersComeFromTheServerStayCachedAndOpenTheirPage() throws Exception {
        MainPageActivity page = TestHost.startMain().get();
        assertTrue(fetchesOnShow(page));
        View loading = page.findViewById(R.id.layout_banner);
        ImageView[] slots = {(ImageView) page.findViewById(R.id.image_0), (ImageView) page.findViewById(R.id.image_1),
            (ImageView) page.findViewById(R.id.image_2), (ImageView) page.findViewById(R.id.image_3)};
        // The server's list fills three slots, so three bitmaps mark the end of loading.
        await("three banner pictures", () -> slots[0].getDrawable() instanceof BitmapDrawable
                && slots[1].getDrawable() instanceof BitmapDrawable && slots[2].getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, loading.getVisibility());
        // The fourth slot has no banner and stays hidden.
        assertEquals(View.GONE, slots[3].getVisibility());
        long now = System.currentTimeMillis() / 1000;
        // The fetch time is stored in seconds and must lie within 10 s of now.
        assertTrue(Math.abs(Prefs.getLong("sync_advert_run_time") - now) < 10);

        slots[1].performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        // Slots are zero-based, so slot 1 opens the second banner, whose link is built on the
        // rule's host.
        assertEquals("https://" + server.host() + "/page/banner2", web.getStringExtra("tag_url"));
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("tag_url"), shadowOf((WebView) browser.findViewById(R.id.web_activity_view)).getLastLoadedUrl());

        // Within cacheSeconds of the last fetch the tab asks nothing; after it, it fetches again.
        Prefs.put("sync_advert_run_time", now - TabForumView.cacheSeconds + 60);
        assertFalse(fetchesOnShow(page));
        // The new fetch brings one banner only: the slots of the other two are hidden.
        List<?> banners = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(server, "stub"), "seedList",
                ReflectionHelpers.ClassParameter.from(String.class, "banners"));
        // Keeps only the first banner in the server's seeded list, so the next reply carries one
        // banner.
        banners.subList(1, banners.size()).clear();
        // This time the last fetch is 60 s past the window, so showing the panel must fetch again.
        Prefs.put("sync_advert_run_time", now - TabForumView.cacheSeconds - 60);
        assertTrue(fetchesOnShow(page));
        // The stored fetch time is renewed only when the new reply has been handled.
        await("the new fetch", () -> Math.abs(Prefs.getLong("sync_advert_run_time") - now) < 10);
        await("the two slots hidden", () -> slots[1].getVisibility() == View.GONE && slots[2].getVisibility() == View.GONE);
        // The single banner still fills the first slot.
        assertEquals(View.VISIBLE, slots[0].getVisibility());
    }
}
