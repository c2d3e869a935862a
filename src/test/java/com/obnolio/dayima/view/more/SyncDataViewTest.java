package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.view.more.MoreHost.await;
import static com.obnolio.dayima.view.more.MoreHost.panel;
import static com.obnolio.dayima.view.more.MoreHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Tab 5, data sync: "sync now" through the server stand-in, and a failed ping. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataViewTest {
    private StubServer server;
    private MainPageActivity page;

    @Before
    public void setUp() throws Exception {
        server = MoreHost.start();
        page = MoreHost.mainPage();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String time(View panel) {
        return ((TextView) panel.findViewById(R.id.id_data_time)).getText().toString();
    }

    @Test
    public void syncNowUploadsDownloadsAndShowsTheNewTime() throws Exception {
        EventStore.saveEvents(Collections.singletonMap(EventType.PERIOD_ST.getId(), "1"), 20240301);
        Prefs.put("last_update_time", 1700000000L);
        View sync = panel(page, 4);
        String before = time(sync);
        sync.findViewById(R.id.id_back_btn).performClick();
        await(() -> page.getString(R.string.sync_finished).equals(toast()));

        String now = DateFormat.format("yyyy-MM-dd/kk", System.currentTimeMillis()).toString();
        assertNotEquals(before, time(sync));
        assertTrue(time(sync), time(sync).startsWith(now));
        PeriodDatabase events = new PeriodDatabase("events");
        DbRow row = events.queryFirst(null);
        events.close();
        assertEquals("20240301", row.get("dateline"));
        assertNotEquals("uploaded and given the server's time", "0", row.get("updatetime"));
        assertTrue(Prefs.getLong("last_update_time") > 0);
    }

    @Test
    public void aFailedPingShowsTheError() throws Exception {
        server.stop();
        View sync = panel(page, 4);
        String before = time(sync);
        sync.findViewById(R.id.id_back_btn).performClick();
        await(() -> toast() != null);
        assertEquals(page.getString(R.string.sync_error), toast());
        assertEquals(before, time(sync));
    }
}
