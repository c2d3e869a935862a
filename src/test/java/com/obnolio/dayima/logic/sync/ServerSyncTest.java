/*
 * Runs ApiClient and SyncManager against the test server and checks Prefs and the local event
 * store afterwards. One test covers the first anonymous request and one covers a session lost on a
 * server restart. Two tests upload events with syncCalendar, delete the local rows and sync again
 * to see the rows return. eventsOn reads one day's rows keyed by event type.
 */
package com.obnolio.dayima.logic.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.net.api.ApiException;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's client against the server stand-in: registration, re-login, calendar sync (a refused login: AccountManageTest). */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    /**
     * The dateline is a string bind argument. Rows are keyed by their event type, so a second row
     * of the same type that day would replace the first.
     */
    private static Map<Long, DbRow> eventsOn(long dateline) {
        ArrayList<String> args = new ArrayList<String>();
        args.add(dateline + "");
        Map<Long, DbRow> rows = new HashMap<Long, DbRow>();
        for (DbRow row : EventStore.queryEvents(new DbQuery("dateline = ?", args))) {
            rows.put(row.getLong("event"), row);
        }
        return rows;
    }

    @Test
    public void anonymousFirstCallRegistersAndLogsIn() throws Exception {
        // With no stored account, the request first gets an account. The returned uid must equal
        // user_id, and one six-digit password is stored both as the password and as the initial
        // password.
        JSONObject info = ApiClient.request("user", "getinfo");
        assertEquals(0, info.getInt("errno"));
        assertEquals(Prefs.getString("user_id"), info.getJSONObject("data").getString("uid"));
        assertTrue(Prefs.getString("user_password").matches("\\d{6}"));
        assertEquals(Prefs.getString("user_password"), Prefs.getString("user_password_init"));
    }

    @Test
    public void expiredSessionLogsInAgainWithTheStoredAccountRegistersOnlyForAnUnknownOne() throws Exception {
        // An account the server accepts: the nick it returns shows that the login worked.
        Prefs.put("user_id", "1001");
        Prefs.put("user_password", "123456");
        assertEquals("小月", ApiClient.request("user", "getinfo").getJSONObject("data").getString("nick"));
        assertEquals("1001", Prefs.getString("user_id"));

        // After the restart the old session is gone. The wrong stored password makes the re-login
        // fail with ApiException, and user_id is kept rather than replaced by a new registration.
        server.restart();
        Prefs.put("user_password", "000000");
        assertThrows(ApiException.class, () -> ApiClient.request("user", "getinfo"));
        assertEquals("1001", Prefs.getString("user_id"));
        // An id the server does not know leads to a fresh registration, whose uid replaces 999.
        Prefs.put("user_id", "999");
        JSONObject info = ApiClient.request("user", "getinfo");
        assertNotEquals("999", Prefs.getString("user_id"));
        assertEquals(Prefs.getString("user_id"), info.getJSONObject("data").getString("uid"));
    }

    @Test
    public void uploadedDayComesBackAfterLocalRowsAreDeleted() {
        // Three event types on one day. The value with || inside is stored as one string and must
        // come back unchanged.
        Map<Long, String> day = new HashMap<Long, String>();
        day.put(1L, "1");
        day.put(6L, "头痛||腰酸");
        day.put(7L, "36.6");
        // toTimestamp turns the dateline into the time saveEvents takes, while eventsOn queries by
        // the dateline itself.
        EventStore.saveEvents(day, CalendarLogic20.toTimestamp(20240305));
        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        TestHost.clearRecords();
        assertTrue(eventsOn(20240305).isEmpty());

        // The second sync must restore the deleted rows from the server, each with a positive
        // updatetime.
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
        // 130 daily rows from 20240101, 86400 seconds apart, with temperatures cycling 36.0 to
        // 36.9.
        for (int i = 0; i < 130; i++) {
            Map<Long, String> bbt = new HashMap<Long, String>();
            bbt.put(7L, "36." + (i % 10));
            EventStore.saveEvents(bbt, CalendarLogic20.toTimestamp(20240101) + i * 86400L);
        }
        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        TestHost.clearRecords();
        // All 130 uploaded rows must come back after the local delete; updatetime > 0 counts only
        // rows that came back from the server.
        assertTrue(SyncManager.getInstance().syncCalendar(true, false));
        assertEquals(130, EventStore.queryEvents(new DbQuery("updatetime > 0", null)).size());
        // A further sync with nothing newer still reports success.
        assertTrue("nothing newer than the cursor", SyncManager.getInstance().syncCalendar(true, false));
    }
}
