/*
 * Prepares a profile and starts the main page before building SetAbout, then clicks its rows. The
 * tests check the update dialog, the screens opened through MoreHost.open and MoreHost.next, and
 * the toasts. Version check and sharing depend on asynchronous work, so those steps are awaited.
 * The bind and follow rows answer at once with a toast.
 */
package com.obnolio.dayima.activity.settings;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.toast;
import static com.obnolio.dayima.view.more.MoreHost.next;
import static com.obnolio.dayima.view.more.MoreHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The about screen, opened by intent: version check, history, agreement, share, weibo bind and follow. */
@RunWith(RobolectricTestRunner.class)
public class SetAboutTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    private SetAbout about;

    @Before
    public void setUp() {
        TestHost.profile();
        TestHost.startMain();
        about = Robolectric.buildActivity(SetAbout.class).setup().get();
    }

    @Test
    public void versionCheckHistoryAndAgreement() throws Exception {
        // The update row stays unclickable while the check runs and becomes clickable again once
        // the dialog shows, with version text 1.1 from the server.
        about.findViewById(R.id.about_update).performClick();
        assertTrue(!about.findViewById(R.id.about_update).isClickable());
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        CustomDialog update = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.msgtitle)).getText().toString());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.msgtext)).getText().toString());
        assertTrue(about.findViewById(R.id.about_update).isClickable());

        // History opens SetHistory with non-empty text. The agreement opens SetUserPro, whose web
        // view loads the given URL.
        about.findViewById(R.id.about_history).performClick();
        SetHistory history = open(SetHistory.class);
        assertTrue(((TextView) history.findViewById(R.id.contentText)).length() > 0);
        about.findViewById(R.id.about_userpro).performClick();
        SetUserPro agreement = open(SetUserPro.class);
        assertEquals("http://cycle-tracker.example/agreement",
                shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void shareTheAppThenBindAndFollowWeibo() throws Exception {
        about.findViewById(R.id.about_share).performClick();
        // The share screen is started asynchronously, so the test waits for the application's
        // started-activity queue. The intent carries the share text and an image path that must
        // already exist as a file.
        await("the share menu", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = next();
        assertEquals(SharePopMenu.class.getName(), share.getComponent().getClassName());
        assertEquals(about.getString(R.string.about_share_text), share.getStringExtra("content"));
        assertTrue(new File(share.getStringExtra("imgpath")).isFile());

        // The first bind click gives the success toast; the second finds the account already
        // bound. The follow click then gives the share toast.
        about.findViewById(R.id.about_bind_weibo).performClick();
        assertEquals("signed in through the Weibo stand-in", about.getString(R.string.bind_weibo_success), toast());
        about.findViewById(R.id.about_bind_weibo).performClick();
        assertEquals(about.getString(R.string.sinaweibo_binded), toast());
        about.findViewById(R.id.about_focus).performClick();
        assertEquals(about.getString(R.string.share_to_sinaweibo), toast());
    }
}
