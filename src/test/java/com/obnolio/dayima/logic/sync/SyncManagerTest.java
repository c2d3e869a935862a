package com.obnolio.dayima.logic.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user-info sync: local edits upload, a newer server copy is pulled and then counts as in step. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Test
    public void aPulledProfileKeepsTheServerVersion() {
        Prefs.put("info_period", 6);
        Prefs.put("info_height", 160);
        assertEquals(2, Prefs.getInt("user_update_version"));
        assertTrue(SyncManager.syncUserInfo(false));

        // the same account on a device that has only its login, as LoginManager leaves it
        Prefs.put("user_update_version", 0);
        Prefs.remove("info_period");
        Prefs.remove("info_height");
        assertTrue(SyncManager.syncUserInfo(false));
        assertEquals(6, Prefs.getInt("info_period"));
        assertEquals(160, Prefs.getInt("info_height"));
        assertEquals("in step with the server: the next run uploads nothing", 2, Prefs.getInt("user_update_version"));
    }
}
