/*
 * Robolectric tests for the two notice screens. The first fetches reply notices, stores them
 * through NotifyDataStore, lists them, marks one read when it is tapped, and follows it through
 * ReplyPopMenu and ReplyDetailActivity into the reply editor. The second lists system messages
 * written into the local "systemmsg" table. Opening a message and passing its result back marks it
 * read, and a clear-all action marks every message read. The same screen can also show only the
 * ids given in an extra.
 */
package com.obnolio.dayima.activity.notification;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.start;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.forum.ForumReply;
import com.obnolio.dayima.activity.popmenu.ReplyPopMenu;
import com.obnolio.dayima.activity.settings.SetSystemMsgView;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.extend.NotifyDataStore;
import com.obnolio.dayima.extend.NotifyHelper;
import com.obnolio.dayima.tv.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;

/** Reply notices from the server stand-in and the stored system messages, logged in as 小月. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * JUnit applies this rule around each test method; it must be a public field for that.
     */
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Before
    public void setUp() {
        TestHost.loginAs(1001, "123456", "小月");
    }

    /**
     * Clicks the view, runs the posted work, and returns the intent of the activity the click
     * started, or null if none was started.
     */
    private static Intent clickForStart(Activity activity, View view) {
        view.performClick();
        TestHost.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void replyNoticesAreFetchedStoredListedAndOpened() throws Exception {
        // The last fetch of notices was more than 10 s ago (NotifyHelper's throttle, on the wall clock).
        ReflectionHelpers.setStaticField(NotifyHelper.class, "lastRequestTime", 0L);
        // The static lastRequestTime was reset just before, so opening this screen is allowed to
        // fetch again.
        ReplyNotificationActivity notices = start(ReplyNotificationActivity.class, new Intent());
        LinearLayout list = notices.listLayout;
        await("2 notices", () -> list.getChildCount() == 2);
        ArrayList<HashMap<String, String>> rows = NotifyDataStore.query(0, 20);
        assertEquals(2, rows.size());
        // Both stored notices start out unread.
        assertEquals("0", rows.get(0).get("isread"));
        assertEquals("0", rows.get(1).get("isread"));
        assertEquals("我一口都不敢吃。", text(list.getChildAt(0), R.id.home_item_content));

        // Tapping the second row marks its stored record read, and the ids go to the menu as
        // strings.
        Intent menuIntent = clickForStart(notices, list.getChildAt(1));
        assertEquals(ReplyPopMenu.class.getName(), menuIntent.getComponent().getClassName());
        assertEquals("1", NotifyDataStore.query(0, 20).get(1).get("isread"));
        assertEquals("7", menuIntent.getStringExtra("replyid"));
        assertEquals("6", menuIntent.getStringExtra("topicid"));
        assertEquals("topic_reply", menuIntent.getStringExtra("type"));
        ReplyPopMenu menu = start(ReplyPopMenu.class, menuIntent);
        TestHost.click(menu, "查看回复");
        Intent detailIntent = shadowOf(menu).getNextStartedActivity();
        ReplyDetailActivity detail = start(ReplyDetailActivity.class, detailIntent);
        await("the reply text", () -> text(detail.getWindow().getDecorView(), R.id.reply_detail_content).startsWith("压力大确实会推迟"));
        // The detail screen's OK button opens the reply editor, with the ids now passed as ints.
        Intent answer = clickForStart(detail, detail.getOKButton());
        assertEquals(ForumReply.class.getName(), answer.getComponent().getClassName());
        assertEquals(7, answer.getIntExtra("reply_to_id", -1));
        assertEquals(6, answer.getIntExtra("topic_id", 0));

        // Reusing the same intent with the vote_reply type and reply id 1 loads a different reply.
        // Its text matches the first notice's content.
        detailIntent.putExtra("type", "vote_reply").putExtra("replyid", "1");
        ReplyDetailActivity vote = start(ReplyDetailActivity.class, detailIntent);
        await("the vote reply", () -> text(vote.getWindow().getDecorView(), R.id.reply_detail_content).equals("我一口都不敢吃。"));
    }

    @Test
    public void systemMessagesAreListedOpenedMarkedReadAndCleared() throws Exception {
        // The table is written before the screen starts, because the screen reads it during
        // startup.
        PeriodDatabase table = new PeriodDatabase("systemmsg");
        for (String[] msg : new String[][] {{"1", "系统维护通知", "今晚零点维护"}, {"2", "新功能上线", "论坛支持夜间模式"}}) {
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("id", msg[0]);
            row.put("title", msg[1]);
            row.put("content", msg[2]);
            // GregorianCalendar months count from zero, and the hour is 20 plus the id, so message
            // 2 gets the 22:16 time shown later.
            row.put("dateline", String.valueOf(new GregorianCalendar(2024, 4, 29, 20 + Integer.parseInt(msg[0]), 16).getTimeInMillis() / 1000));
            table.insert(row);
        }
        table.close();
        // The NORMAL extra lists every stored message and shows the clear-all bar.
        SysNotificationActivity sys = start(SysNotificationActivity.class, new Intent().putExtra("NORMAL", true));
        ListView list = sys.getListView();
        assertEquals(2, list.getCount());
        assertEquals(View.VISIBLE, sys.findViewById(R.id.clear_total).getVisibility());
        // Position 0 opens message 2, the later one, so the list puts later messages first.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        ShadowActivity.IntentForResult opened = shadowOf(sys).getNextStartedActivityForResult();
        assertEquals(SetSystemMsgView.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(0, opened.intent.getIntExtra("POSITION", -1));
        SetSystemMsgView view = start(SetSystemMsgView.class, opened.intent);
        assertEquals("新功能上线", text(view.getWindow().getDecorView(), R.id.system_msg_title));
        assertEquals("2024-05-29 22:16", text(view.getWindow().getDecorView(), R.id.system_msg_time));
        assertFalse(sys.getAdapter().getNotification(0).isRead());
        view.finish();
        // Robolectric does not deliver the result by itself. receiveResult hands it to the list
        // screen, which then marks message 0 read and leaves message 1 unread.
        shadowOf(sys).receiveResult(opened.intent, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
        assertTrue(sys.getAdapter().getNotification(0).isRead());
        assertFalse(sys.getAdapter().getNotification(1).isRead());

        // Clear-all marks the remaining message read and hides the bar.
        sys.findViewById(R.id.clear_all).performClick();
        assertEquals(View.GONE, sys.findViewById(R.id.clear_total).getVisibility());
        assertTrue(sys.getAdapter().getNotification(1).isRead());

        // FROM_IDS limits the list to the given ids. Without NORMAL, the clear-all bar stays
        // hidden.
        SysNotificationActivity one = start(SysNotificationActivity.class,
                new Intent().putIntegerArrayListExtra("FROM_IDS", new ArrayList<Integer>(Arrays.asList(2))));
        assertEquals(1, one.getListView().getCount());
        assertEquals(2, one.getAdapter().getNotification(0).getId());
        assertEquals(View.GONE, one.findViewById(R.id.clear_total).getVisibility());
    }
}
