package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.view.tabs.MainPageHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news tab (tab 4): the server's TV banners, kept for cacheSeconds, each opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class NewsTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
        MainPageHost.profile(28, 5, "小月");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannersComeFromTheServerStayCachedAndOpenTheirPage() throws Exception {
        MainPageActivity page = MainPageHost.start();
        MainPageHost.showTab(page, 4);
        View loading = page.findViewById(R.id.layout_banner);
        assertEquals(View.VISIBLE, loading.getVisibility());
        ImageView[] slots = {(ImageView) page.findViewById(R.id.image_0), (ImageView) page.findViewById(R.id.image_1),
            (ImageView) page.findViewById(R.id.image_2), (ImageView) page.findViewById(R.id.image_3)};
        await("three banner pictures", () -> slots[0].getDrawable() instanceof BitmapDrawable
                && slots[1].getDrawable() instanceof BitmapDrawable && slots[2].getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, slots[3].getVisibility());
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(Prefs.getLong("sync_advert_run_time") - now) < 10);

        slots[1].performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("http://" + server.host() + "/page/banner2", web.getStringExtra("tag_url"));
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("tag_url"), shadowOf((WebView) browser.findViewById(R.id.web_activity_view)).getLastLoadedUrl());

        // Within cacheSeconds of the last fetch the tab asks nothing; after it, it fetches again.
        Prefs.put("sync_advert_run_time", now - TabForumView.cacheSeconds + 60);
        MainPageHost.showTab(page, 5);
        MainPageHost.showTab(page, 4);
        assertEquals(View.GONE, loading.getVisibility());
        Prefs.put("sync_advert_run_time", now - TabForumView.cacheSeconds - 60);
        MainPageHost.showTab(page, 5);
        MainPageHost.showTab(page, 4);
        assertEquals(View.VISIBLE, loading.getVisibility());
        await("the new fetch", () -> Math.abs(Prefs.getLong("sync_advert_run_time") - now) < 10);
    }
}
