package com.obnolio.dayima.logic.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.settings.DayimaLoginActivity;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's client against the server stand-in: registration, re-login, calendar sync, refused login. */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Map<Long, DbRow> eventsOn(long dateline) {
        ArrayList<String> args = new ArrayList<String>();
        args.add(dateline + "");
        Map<Long, DbRow> rows = new HashMap<Long, DbRow>();
        for (DbRow row : EventStore.queryEvents(new DbQuery("dateline = ?", args))) {
            rows.put(row.getLong("event"), row);
        }
        return rows;
    }

    private static void deleteLocalEvents() {
        PeriodDatabase db = new PeriodDatabase("events", PeriodDatabase.DB_VERSION);
        db.delete(new DbQuery("1=1", null));
        db.close();
    }

    @Test
    public void anonymousFirstCallRegistersAndLogsIn() throws Exception {
        JSONObject info = ApiClient.request("user", "getinfo");
        assertEquals(0, info.getInt("errno"));
        assertEquals(Prefs.getString("user_id"), info.getJSONObject("data").getString("uid"));
        assertTrue(Prefs.getString("user_password").matches("\\d{6}"));
        assertEquals(Prefs.getString("user_password"), Prefs.getString("user_password_init"));
    }

    @Test
    public void expiredSessionLogsInAgainWithTheStoredAccountElseRegisters() throws Exception {
        Prefs.put("user_id", "1001");
        Prefs.put("user_password", "123456");
        assertEquals("小月", ApiClient.request("user", "getinfo").getJSONObject("data").getString("nick"));
        assertEquals("1001", Prefs.getString("user_id"));

        server.stop();
        server = StubServer.start(0);
        Prefs.put("user_id", "999");
        JSONObject info = ApiClient.request("user", "getinfo");
        assertNotEquals("999", Prefs.getString("user_id"));
        assertEquals(Prefs.getString("user_id"), info.getJSONObject("data").getString("uid"));
    }

    @Test
    public void uploadedDayComesBackAfterLocalRowsAreDeleted() {
        Map<Long, String> day = new HashMap<Long, String>();
        day.put(1L, "1");
        day.put(6L, "头痛||腰酸");
        day.put(7L, "36.6");
        EventStore.saveEvents(day, CalendarLogic20.toTimestamp(20240305));
        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        deleteLocalEvents();
        assertTrue(eventsOn(20240305).isEmpty());

        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        Map<Long, DbRow> back = eventsOn(20240305);
        assertEquals(3, back.size());
        for (Map.Entry<Long, String> e : day.entrySet()) {
            assertEquals(e.getValue(), back.get(e.getKey()).getString("data"));
            assertTrue(back.get(e.getKey()).getLong("updatetime") > 0);
        }
    }

    @Test
    public void downloadPagesOnByTheCursorUntilNothingIsNewer() {
        for (int i = 0; i < 130; i++) {
            Map<Long, String> bbt = new HashMap<Long, String>();
            bbt.put(7L, "36." + (i % 10));
            EventStore.saveEvents(bbt, CalendarLogic20.toTimestamp(20240101) + i * 86400L);
        }
        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        deleteLocalEvents();
        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        assertEquals(130, EventStore.queryEvents(new DbQuery("updatetime > 0", null)).size());
        assertTrue("nothing newer than the cursor", SyncManager.getInstance().syncCalendar(true, false));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        SyncManager.getInstance().startThreads();
        DayimaLoginActivity screen = Robolectric.buildActivity(DayimaLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_username)).setText("小月");
        ((EditText) screen.findViewById(R.id.login_password)).setText("wrong");
        screen.findViewById(R.id.btn_login).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNotEquals("1001", Prefs.getString("user_id"));
        assertNotEquals("wrong", Prefs.getString("user_password"));
    }
}
