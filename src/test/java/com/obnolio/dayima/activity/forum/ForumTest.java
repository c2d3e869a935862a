/*
 * Robolectric tests that drive the forum screens end to end: the topic list of a category, a
 * topic's thread, the reply editor, the new-topic editor, and the user's own topics and
 * favourites. Each test starts an activity with an intent, waits with await until its adapter has
 * filled, and reads the intents it started through Robolectric shadows. The call helper sends a
 * "topic" API request directly, so a test can add data behind the screens' back or read the result
 * of what a screen sent. Drafts are checked in Prefs under the keys the editors use.
 */
package com.obnolio.dayima.activity.forum;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.clickDialogButton;
import static com.obnolio.dayima.TestHost.start;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.LightableActivity;
import com.obnolio.dayima.extend.ListenerMarker;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** The forum screens, started by intent against the server stand-in, logged in as 小月 (1001). */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * JUnit applies this rule around each test method; it must be a public field for that.
     */
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Before
    public void setUp() {
        // The favourites test and the editors send requests as this account, so the login must be
        // in place before any screen starts.
        TestHost.loginAs(1001, "123456", "小月");
    }

    /**
     * Header views take the first adapter positions, so index 0 is the first data row; with one
     * header, index 2 is position 3. A null convertView makes the adapter build a fresh, detached
     * view, useful only for reading its text.
     */
    private static View row(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /**
     * Passes the same view, position and id that a real tap would, so the item click listener sees
     * header-adjusted positions. Idling afterwards runs the posted work so the started activity is
     * recorded.
     */
    private static void click(ListView list, int index) {
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(row(list, index), position, list.getAdapter().getItemId(position));
        TestHost.idle();
    }

    /**
     * The varargs are read as alternating name and value, so their count must be even; an odd
     * count makes pairs[i + 1] go out of bounds.
     */
    private static JSONObject call(String action, String... pairs) throws Exception {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
        }
        return ApiClient.requestWithParams("topic", action, params);
    }

    /** The pull-down header, released, tells the list's refresh listener. */
    private static void pullDown(ListView list) {
        ((ListenerMarker) ReflectionHelpers.getField(list, "refreshListener")).onRefresh();
        // Idling only runs work already queued on the main looper; the reload may still be
        // running, so callers await the new count.
        TestHost.idle();
    }

    @Test
    public void categoryListsTopicsPinnedFirstOpensThreadAndPullReloads() throws Exception {
        // Category 1 holds three topics, and the pinned notice is asserted as row 0.
        ForumActivity forum = start(ForumActivity.class, new Intent().putExtra("_id", 1).putExtra("_name", "经期交流"));
        ListView list = (ListView) forum.findViewById(R.id.topic_list);
        await("3 topics", () -> forum.adapter.getCount() == 3);
        assertEquals("经期交流", text(forum.getWindow().getDecorView(), R.id.window_title_text));
        assertEquals("【公告】论坛发帖须知", text(row(list, 0), R.id.forum_title));

        click(list, 2);
        Intent opened = shadowOf(forum).getNextStartedActivity();
        assertEquals(ForumThread.class.getName(), opened.getComponent().getClassName());
        // getNextStartedActivity only records the intent, so the thread is started by hand from
        // it.
        ForumThread thread = start(ForumThread.class, opened);
        await("the thread's replies", () -> thread.getAdapter().getCount() == 3);
        assertTrue(text(thread.topicView, R.id.topic_title).startsWith("痛经的姐妹都用什么方法缓解？"));

        // The topic is added through the API, so the open list does not show it until the
        // pull-down reload.
        call("addtopic", "category_id", "1", "title", "新话题", "content", "内容");
        pullDown(list);
        await("the reloaded rows", () -> forum.adapter.getCount() == 4);
        // Index 1, because the pinned notice stays in row 0 and the newest topic follows it.
        assertTrue(text(row(list, 1), R.id.forum_title).startsWith("新话题"));
        TestHost.idle();
        // After any remaining posted work has run, the count is still 4, so the reload replaced
        // the rows rather than appending them.
        assertEquals(4, forum.adapter.getCount());
    }

    @Test
    public void threadListsRepliesReversesThemAndAnswersTopicOrFloor() throws Exception {
        ForumThread thread = start(ForumThread.class, new Intent().putExtra("topic_from_id", 2));
        // The adapter is null until the topic itself has loaded, so it is checked before its
        // count.
        await("the topic and its replies", () -> thread.adapter != null && thread.adapter.getCount() == 3);
        assertEquals(3, thread.getTopic().replynum);
        assertEquals("经期交流 · 话题", text(thread.getWindow().getDecorView(), R.id.window_title_text));
        ListView list = thread.adapter.getListView();
        String first = text(row(list, 0), R.id.reply_info);
        View order = thread.bottomView.popupView.findViewById(R.id.btnMenuOrder);
        order.performClick();
        // The wait ends only once row 0 differs from the first row recorded before the toggle.
        // With three replies, the old first row must then be at index 2.
        await("the other order", () -> thread.adapter.getCount() == 3 && !text(row(list, 0), R.id.reply_info).equals(first));
        assertEquals(first, text(row(list, 2), R.id.reply_info));
        assertEquals("倒序查看", ((TextView) order).getText().toString());

        thread.findViewById(R.id.title_action_button).performClick();
        Intent toTopic = shadowOf(thread).getNextStartedActivityForResult().intent;
        assertEquals(ForumReply.class.getName(), toTopic.getComponent().getClassName());
        assertEquals(2, toTopic.getIntExtra("topic_id", 0));
        assertEquals("痛经的姐妹都用什么方法缓解？", toTopic.getStringExtra("topic_title"));
        assertNotNull(toTopic.getStringExtra("tag_forum"));
        // The -1 default makes this pass both when the extra is absent and when it is -1, so a
        // reply to the whole topic may use either.
        assertEquals(-1, toTopic.getIntExtra("reply_to_id", -1));
        // With three replies, index 1 is the middle row in either order, so it is floor 2
        // whichever way the list is sorted.
        click(list, 1);
        Intent toFloor = shadowOf(thread).getNextStartedActivityForResult().intent;
        assertEquals(2, toFloor.getIntExtra("reply_to_id", -1));
        assertEquals(2, toFloor.getIntExtra("FLOOR", -1));
        assertEquals("阿静", toFloor.getStringExtra("RNICK"));
    }

    @Test
    public void missingTopicOffersRetry() throws Exception {
        // While the executor is paused, AsyncTask background work waits until runAll, so the
        // loading state can be checked before the request finishes.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        ForumThread thread = start(ForumThread.class, new Intent().putExtra("topic_from_id", 999));
        View header = thread.findViewById(R.id.loadingHeader);
        assertEquals("正在加载…", text(header, R.id.header_text_id));
        // The header ignores clicks while a load is running, so a second request cannot start.
        assertFalse("no second load while one runs", header.isClickable());
        requests.runAll();
        await("the failure", () -> text(header, R.id.header_text_id).equals("加载失败，点击重试"));
        assertTrue(header.isClickable());
        header.performClick();
        assertFalse(header.isClickable());
        // runAll returns the number of tasks it ran; exactly 1 means the retry click queued a
        // single request.
        assertEquals(1, requests.runAll());
    }

    @Test
    public void replyToFloorIsSentAndDropsTheDraft() throws Exception {
        ForumReply reply = start(ForumReply.class, new Intent()
                .putExtra("topic_id", 2).putExtra("reply_to_id", 1).putExtra("RNICK", "小月").putExtra("FLOOR", 1));
        EditText input = (EditText) reply.findViewById(R.id.inputContent);
        // The prefix is built from the FLOOR and RNICK extras. Text the user types is appended
        // after it.
        assertEquals("回复1# 小月：", input.getText().toString());
        input.append("谢谢推荐");
        reply.findViewById(R.id.right_button).performClick();
        // The editor finishes only after the send has completed, so isFinishing serves as the
        // completion signal.
        await("the reply sent", reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        assertEquals("", Prefs.getString("lastInputContent"));
        JSONObject replies = call("getreply", "topic_id", "2", "order", "asc");
        assertEquals(4, replies.getInt("topic_replynum"));
        // Index 3 is the fourth reply in ascending order. Its content holds only the typed text,
        // without the prefix that was in the input.
        assertEquals("谢谢推荐", replies.getJSONArray("reply").getJSONObject(3).getString("content"));
    }

    @Test
    public void leftReplyIsKeptAsDraftAndRestored() throws Exception {
        ForumReply reply = start(ForumReply.class, new Intent().putExtra("topic_id", 2).putExtra("topic_title", "痛经"));
        ((EditText) reply.findViewById(R.id.inputContent)).setText("还没写完");
        // Prefs is read right after finish, so the draft is written within that call.
        reply.finish();
        assertEquals("还没写完", Prefs.getString("lastInputContent"));

        ForumReply again = start(ForumReply.class, new Intent()
                .putExtra("topic_id", 2).putExtra("reply_to_id", 1).putExtra("RNICK", "小月").putExtra("FLOOR", 1));
        CustomDialog draft = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(draft.isShowing());
        // Button 0 continues the draft, and the saved text is placed after the floor prefix.
        clickDialogButton(0);
        assertEquals("回复1# 小月：还没写完", ((EditText) again.findViewById(R.id.inputContent)).getText().toString());
        assertFalse(draft.isShowing());
    }

    @Test
    public void newTopicKeepsItsDraftThenPostsAndListsFirst() throws Exception {
        Intent toCategory4 = new Intent().putExtra("category_id", 4);
        ForumAddThread editor = start(ForumAddThread.class, toCategory4);
        // draftLoaded is set once the editor has checked Prefs for a saved draft.
        await("the draft loader", () -> editor.draftLoaded);
        editor.getTitleInput().setText("周末一起散步");
        editor.getContentInput().setText("有人一起吗");
        editor.finish();
        // The draft is stored as one JSON object with title and content fields.
        JSONObject draft = new JSONObject(Prefs.getString("forum_add_input"));
        assertEquals("周末一起散步", draft.getString("title"));
        assertEquals("有人一起吗", draft.getString("content"));

        ForumAddThread again = start(ForumAddThread.class, toCategory4);
        assertEquals("有未发表的草稿，是否继续编辑？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.desc));
        // The inputs are refilled asynchronously after the dialog appears, so the test waits for
        // the content text.
        await("the refilled inputs", () -> again.getContentText().equals("有人一起吗"));
        assertEquals("周末一起散步", again.getTitleText());
        again.getOKButton().performClick();
        await("the topic posted", again::isFinishing);
        assertEquals("", Prefs.getString("forum_add_input"));
        // Posting sets the static pending flag. The next category list clears it, as the test
        // checks after the list has loaded.
        assertTrue(RefreshRunnable.pending);

        ForumActivity forum = start(ForumActivity.class, new Intent().putExtra("_id", 4));
        // A count of 2 is the one topic already in category 4 plus the new one, which is listed
        // first.
        await("the new topic", () -> forum.adapter.getCount() == 2);
        assertFalse(RefreshRunnable.pending);
        assertTrue(text(row((ListView) forum.findViewById(R.id.topic_list), 0), R.id.forum_title).startsWith("周末一起散步"));
    }

    @Test
    public void editorWithoutCategoryClosesAndLeavesTheDraft() throws Exception {
        Prefs.put("forum_add_input", "{\"title\":\"旧标题\",\"content\":\"旧内容\"}");
        ForumAddThread editor = start(ForumAddThread.class, new Intent());
        // Without a category_id, the editor finishes during startup and leaves the saved draft
        // unchanged.
        assertTrue(editor.isFinishing());
        assertEquals("{\"title\":\"旧标题\",\"content\":\"旧内容\"}", Prefs.getString("forum_add_input"));
    }

    @Test
    public void myTopicsAndFavouritesRemovedByLongPress() throws Exception {
        MyPostActivity mine = start(MyPostActivity.class, new Intent());
        await("my topics", () -> mine.getAdapter().getCount() == 2);
        assertTrue(text(row(mine.getListView(), 0), R.id.forum_title).startsWith("经期后一周"));

        // errno 0 is the success code checked here. Topic 3 becomes the account's only favourite.
        assertEquals(0, call("addfav", "topic_id", "3").getInt("errno"));
        MyFavActivity fav = start(MyFavActivity.class, new Intent());
        ListView list = fav.getListView();
        await("the favourite", () -> fav.getAdapter().getCount() == 1);
        assertEquals("我的收藏", text(fav.getWindow().getDecorView(), R.id.window_title_text));
        assertTrue(text(row(list, 0), R.id.forum_title).startsWith("备孕三个月"));
        int position = list.getHeaderViewsCount();
        // The long-click listener is called directly, with the header-adjusted position and the
        // matching item id.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), position, list.getItemIdAtPosition(position));
        // Button 0 confirms the removal. The server's favourite list must then be empty as well.
        clickDialogButton(0);
        await("the emptied list", () -> fav.getAdapter().getCount() == 0);
        assertEquals(0, call("myfav").getJSONArray("list").length());
    }

    @Test
    public void popupLightButtonTurnsNightModeOnAndBack() throws Exception {
        ForumThread thread = start(ForumThread.class, new Intent().putExtra("topic_from_id", 2));
        View light = thread.bottomView.popupView.findViewById(R.id.forum_bottom_light);
        View content = ((ViewGroup) thread.findViewById(R.id.panelMain)).getChildAt(0);
        light.performClick();
        // nightMode is a static flag. The test switches it back off, so no later test sees night
        // mode left on.
        assertTrue(LightableActivity.nightMode);
        // The first child of panelMain is the view whose background colour is asserted; the second
        // click restores the other colour.
        assertEquals(0xff1e1e1e, ((ColorDrawable) content.getBackground()).getColor());
        light.performClick();
        assertFalse(LightableActivity.nightMode);
        assertEquals(0xfffff8fb, ((ColorDrawable) content.getBackground()).getColor());
    }

    @Test
    public void pagingFollowsTheCursorAndEndsOnAShortPage() throws Exception {
        // After this loop, category 4 holds 11 topics and topic 2 holds 13 replies.
        for (int i = 1; i <= 10; i++) {
            call("addtopic", "category_id", "4", "title", "打卡" + i, "content", "第" + i + "天");
            call("addreply", "topic_id", "2", "content", "回复" + i);
        }
        ForumActivity forum = start(ForumActivity.class, new Intent().putExtra("_id", 4));
        ForumThread thread = start(ForumThread.class, new Intent().putExtra("topic_from_id", 2));
        await("the first pages", () -> forum.adapter.getCount() == 10 && thread.adapter != null && thread.adapter.getCount() == 10);
        // A full first page of 10 rows means neither list has reached its end yet.
        assertFalse(forum.adapter.isEnd() || thread.adapter.isEnd());
        for (ListView list : Arrays.asList((ListView) forum.findViewById(R.id.topic_list), thread.adapter.getListView())) {
            // Each list scrolls by half its height until its last row is visible. The 20-step
            // bound stops the loop if the list never gets there.
            for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
                list.scrollListBy(list.getHeight() / 2);
            }
        }
        await("the last pages", () -> forum.adapter.isEnd() && thread.adapter.isEnd());
        // 11 is the 10 added topics plus the existing one at index 10. A short second page of 1
        // row ends the list.
        assertEquals(11, forum.adapter.getCount());
        assertEquals("今天是周期第一天，打卡", forum.adapter.getItem(10).getTitle());
        // 13 is the 3 existing replies plus the 10 added. The last row, at index 12, holds the
        // text asserted below.
        assertEquals(13, thread.adapter.getCount());
        assertEquals("热水袋敷肚子很管用！", thread.adapter.getItem(12).content);
        // After the end has been reached, asking for more pages adds no rows, as the unchanged
        // counts show.
        forum.adapter.getPageMore();
        thread.adapter.getPageMore();
        TestHost.idle();
        assertEquals(11, forum.adapter.getCount());
        assertEquals(13, thread.adapter.getCount());
    }
}
