/*
 * Logs in user 1001 and starts the SyncManager threads before each test, then drives SetOnlineSync
 * by tapping the sync image and confirming dialog button 0. A successful sync stores a newer
 * last_update_time and shows it in the hint, while a stopped server gives the network error toast.
 */
package com.obnolio.dayima.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manual cloud sync screen. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSyncTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Before
    public void setUp() throws Exception {
        TestHost.loginAs(1001, "123456", "小月");
        // the main page starts the sync threads when the program runs
        SyncManager.getInstance().startThreads();
    }

    /**
     * The sync starts only after dialog button 0 is confirmed; tapping the image alone just opens
     * the dialog.
     */
    private static void confirmSync(SetOnlineSync page) {
        page.findViewById(R.id.img_sync).performClick();
        TestHost.clickDialogButton(0);
    }

    @Test
    public void manualSyncReachesTheServerAndShowsTheTime() throws Exception {
        // last_update_time is kept in seconds, and DateFormat takes milliseconds, hence the factor
        // of 1000. In the pattern, kk is the hour from 1 to 24.
        long last = 1717000000L;
        Prefs.put("last_update_time", last);
        SetOnlineSync page = Robolectric.buildActivity(SetOnlineSync.class).setup().get();
        TextView hint = (TextView) page.findViewById(R.id.more_onlinesync_model_Hint_text);
        assertEquals(DateFormat.format("yyyy-MM-dd/kk:mm", last * 1000).toString(), hint.getText().toString());
        confirmSync(page);
        TestHost.awaitToast("同步成功");
        // A stored time greater than the preset one shows the sync wrote a new time, and the hint
        // must be reformatted from that value.
        assertTrue("synced now", Prefs.getLong("last_update_time") > last);
        assertEquals(DateFormat.format("yyyy-MM-dd/kk:mm", Prefs.getLong("last_update_time") * 1000).toString(),
                hint.getText().toString());
    }

    @Test
    public void serverDownGivesTheNetworkError() throws Exception {
        server.stop();
        confirmSync(Robolectric.buildActivity(SetOnlineSync.class).setup().get());
        TestHost.awaitToast("网络连接失败，请稍后再试");
    }
}
