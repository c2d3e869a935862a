/*
 * Checks the sync panel, row 4 of tab 5. Pressing its button uploads the local record, stores and
 * shows a new last-update time, and toasts success. With the rule's server stopped, the button
 * toasts the sync error and the shown time stays as it was.
 */
package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;
import android.view.View;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Test;

/** Tab 5, data sync: "sync now" through the server stand-in, and a failed ping. */
public class SyncDataViewTest extends MoreHost {
    private static String time(View panel) {
        return text(panel, R.id.id_data_time);
    }

    /** A last-update time in seconds as the panel shows it. */
    private static String shown(long seconds) {
        // The time is kept in seconds but DateFormat takes milliseconds, so 1700000000 becomes
        // 1700000000000. kk gives the hour in the range 1 to 24.
        return DateFormat.format("yyyy-MM-dd/kk:mm", seconds * 1000).toString();
    }

    @Test
    public void syncNowUploadsDownloadsAndShowsTheNewTime() throws Exception {
        TestHost.record(20240301, EventType.PERIOD_ST, "1");
        Prefs.put("last_update_time", 1700000000L);
        View sync = panel(page, 4);
        String before = time(sync);
        assertEquals(shown(1700000000L), before);
        // Whole seconds taken before the click, so a stored time at or after it proves the sync
        // renewed the time.
        long clicked = System.currentTimeMillis() / 1000;
        sync.findViewById(R.id.id_back_btn).performClick();
        TestHost.awaitToast(page.getString(R.string.sync_finished));

        long synced = Prefs.getLong("last_update_time");
        assertTrue("synced now", synced >= clicked);
        assertNotEquals(before, time(sync));
        assertEquals(shown(synced), time(sync));
        PeriodDatabase events = new PeriodDatabase("events");
        // The events table holds only the record made above, so its first row is that record.
        DbRow row = events.queryFirst(null);
        events.close();
        assertEquals("20240301", row.get("dateline"));
        assertNotEquals("uploaded and given the server's time", "0", row.get("updatetime"));
    }

    @Test
    public void aFailedPingShowsTheError() throws Exception {
        // Stopped before the panel opens, so the ping made by the button fails.
        server.stop();
        View sync = panel(page, 4);
        String before = time(sync);
        sync.findViewById(R.id.id_back_btn).performClick();
        TestHost.awaitToast(page.getString(R.string.sync_error));
        assertEquals(before, time(sync));
    }
}
