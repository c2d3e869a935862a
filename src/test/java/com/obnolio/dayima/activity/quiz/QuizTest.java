/*
 * Drives the quiz screens end to end under Robolectric, with the TestHost.Server rule answering
 * the sync requests. Opening QuizCategoryList fills the local database, and the tests then walk
 * QuizTestList, QuizQuestionList and QuizResult by clicking views and reading the intents each
 * screen starts. Most tests call openCategories first because the test, question, option and
 * result rows exist only after that sync. The last test deliberately skips it to run against an
 * empty database. Along the way the file also checks AllCategoryTest's cards and calls
 * QuizEngine.findResult directly, with counts read through the small count helper.
 */
package com.obnolio.dayima.activity.quiz;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.idle;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.knowledge.AllCategoryTest;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.quiz.QuizEngine;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.db.DbQuery;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The quiz, opened by intent against the server stand-in: categories synced, a test answered, the daren test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class QuizTest {
    /**
     * Server rule whose requests the category sync reaches; syncWithTheServerDownSaysSo calls
     * stop() on it before opening a screen to get the failure path.
     */
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    /**
     * Counts rows of one table: the where text's ? placeholders are bound in order to args, copied
     * into an ArrayList. A null where passes a null query, which these tests use to count the
     * whole table. The database is closed before returning, so each call opens its own.
     */
    private static int count(String table, String where, String... args) {
        PeriodDatabase db = new PeriodDatabase(table);
        int n = db.count(where == null ? null : new DbQuery(where, new ArrayList<String>(Arrays.asList(args))));
        db.close();
        return n;
    }

    /** Opens the category list, which syncs the quiz data on an empty DB. */
    private static QuizCategoryList openCategories() throws Exception {
        // setup() runs the activity to resumed, which starts the sync. The loadText view turning
        // GONE marks the end of loading, so callers can read the list and the database right
        // after.
        QuizCategoryList list = Robolectric.buildActivity(QuizCategoryList.class).setup().get();
        await("the synced categories", () -> list.findViewById(R.id.loadText).getVisibility() == View.GONE);
        return list;
    }

    /** Clicks the given option of the question in front. */
    private static void choose(QuizQuestionList quiz, int option) {
        // The options container's children are offset by one, so option 0 clicks child 1. The
        // click goes to the question currently shown by the flipper.
        View question = quiz.getqFlipper().getCurrentView();
        ((ViewGroup) question.findViewById(R.id.options)).getChildAt(option + 1).performClick();
        // Runs what the click posts, such as moving to the next question, before the caller reads
        // Question_index.
        idle();
    }

    private static void click(QuizQuestionList quiz, int button) {
        quiz.findViewById(button).performClick();
        idle();
    }

    /**
     * Fixes the synced fixture sizes that the other tests depend on: 3 categories, 3 tests, 9
     * questions, 20 options and 6 results.
     */
    @Test
    public void categoriesSyncOnFirstOpen() throws Exception {
        QuizCategoryList list = openCategories();
        ListView rows = (ListView) list.findViewById(R.id.questionList);
        assertEquals(3, rows.getAdapter().getCount());
        String[] titles = {"健康知识", "生活习惯", "性格测试"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(rows.getAdapter().getView(i, null, rows), R.id.text));
        }
        // The 9 questions here are the same 9 that the daren test steps through as 1/9 to 9/9.
        assertEquals(3, count("test", null));
        assertEquals(9, count("question", null));
        assertEquals(20, count("option", null));
        assertEquals(6, count("result", null));
        // Clicking list position 1 starts QuizTestList with tag_category 2, so here a row's
        // position and its category id differ by one.
        shadowOf(rows).performItemClick(1);
        Intent tests = shadowOf(list).getNextStartedActivity();
        assertEquals(QuizTestList.class.getName(), tests.getComponent().getClassName());
        assertEquals(2, tests.getIntExtra("tag_category", 0));

        // AllCategoryTest reads the data that is already synced. It shows two cards, the first
        // with 5 children and the second titled as the daren test.
        AllCategoryTest all = Robolectric.buildActivity(AllCategoryTest.class).setup().get();
        LinearLayout cards = (LinearLayout) all.findViewById(R.id.categorylayout);
        assertEquals(2, cards.getChildCount());
        assertEquals(5, ((ViewGroup) cards.getChildAt(0)).getChildCount());
        assertEquals("达人测试", text(cards.getChildAt(1), R.id.textview));
    }

    /**
     * With the server stopped, the sync fails and the category layout gets no cards. The await is
     * needed because the failure text is set asynchronously, after the request gives up.
     */
    @Test
    public void syncWithTheServerDownSaysSo() throws Exception {
        server.stop();
        AllCategoryTest all = Robolectric.buildActivity(AllCategoryTest.class).setup().get();
        await("the sync failure", () -> "同步失败，请检查网络后重试".equals(text(all, R.id.popup_sync_tip)));
        assertEquals(0, ((ViewGroup) all.findViewById(R.id.categorylayout)).getChildCount());
    }

    /**
     * Answers test 2 with option 0 each time, checks the saved answer and the result screen, then
     * reopens the result from the list's answered marker.
     */
    @Test
    public void answeredTestShowsAndSavesItsResultAndShowsItAgainFromTheList() throws Exception {
        openCategories();
        // The controller is kept so that the list can be paused and resumed later, which makes it
        // reload and show the answered marker.
        ActivityController<QuizTestList> listController = Robolectric.buildActivity(QuizTestList.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizTestList.class).putExtra("tag_category", 2)).setup();
        QuizTestList list = listController.get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(2, start.getIntExtra("tag_testid", 0));

        QuizQuestionList quiz = TestHost.start(QuizQuestionList.class, start);
        assertEquals("1/3", text(quiz, R.id.Question_index));
        choose(quiz, 0);
        assertEquals("2/3", text(quiz, R.id.Question_index));
        // Going back and then forward over an already answered question needs no new choice; the
        // index just moves 2/3 to 1/3 and back to 2/3.
        click(quiz, R.id.GotoLastQuestion);
        assertEquals("1/3", text(quiz, R.id.Question_index));
        click(quiz, R.id.GotoNextQuestion);
        assertEquals("2/3", text(quiz, R.id.Question_index));
        choose(quiz, 0);
        assertEquals("3/3", text(quiz, R.id.Question_index));
        choose(quiz, 0);
        // The result screen is started for a result, so the quiz's own finish depends on the code
        // that comes back at the receiveResult step.
        ShadowActivity.IntentForResult shown = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(QuizResult.class.getName(), shown.intent.getComponent().getClassName());
        // Three first-option answers give result id 21. The useranswer row stores the chosen
        // option ids, joined by commas in question order.
        assertEquals(21, shown.intent.getIntExtra(QuizQuestionList.TAG_RESULT, 0));
        assertEquals(1, count("useranswer", "testid = ? and resultid = ? and ids = ?", "2", "21", "211,221,231"));

        QuizResult result = Robolectric.buildActivity(QuizResult.class, shown.intent).setup().get();
        assertEquals("生活小能手", text(result, R.id.test_result_text_title));
        assertTrue(text(result, R.id.test_result_text_content).contains("早睡有助于内分泌平衡"));
        // Closing the result screen sets result code 0. Passing 0 back to the quiz makes it
        // finish.
        result.findViewById(R.id.test_result_close).performClick();
        assertTrue(result.isFinishing());
        assertEquals(0, shadowOf(result).getResultCode());
        shadowOf(quiz).receiveResult(shown.intent, 0, null);
        assertTrue(quiz.isFinishing());

        listController.pause().resume();
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lifedna_answswed).getVisibility());
        // The marker's click sets ACTION_DIRECT_RESURT. The quiz opened with it starts QuizResult
        // at once, carrying the stored result 21, without asking any question.
        row.findViewById(R.id.lifedna_answswed).performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        assertTrue(again.getBooleanExtra(QuizQuestionList.ACTION_DIRECT_RESURT, false));
        QuizQuestionList direct = TestHost.start(QuizQuestionList.class, again);
        Intent stored = shadowOf(direct).getNextStartedActivityForResult().intent;
        assertEquals(21, stored.getIntExtra(QuizQuestionList.TAG_RESULT, 0));
    }

    /**
     * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the triangle
     * check below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void darenTestEndsInItsTitleWithTheTriangleGraphAndReviews() throws Exception {
        openCategories();
        AllCategoryTest all = Robolectric.buildActivity(AllCategoryTest.class).setup().get();
        ((ViewGroup) ((ViewGroup) all.findViewById(R.id.categorylayout)).getChildAt(1)).getChildAt(0).performClick();
        Intent start = shadowOf(all).getNextStartedActivity();
        // The daren card starts the quiz with tag_testid -1 instead of a stored test id.
        assertEquals(-1, start.getIntExtra("tag_testid", 0));

        QuizQuestionList quiz = TestHost.start(QuizQuestionList.class, start);
        assertEquals("1/9", text(quiz, R.id.Question_index));
        for (int i = 0; i < 9; i++) {
            choose(quiz, 0);
        }
        ShadowActivity.IntentForResult shown = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(-1, shown.intent.getIntExtra(QuizQuestionList.TAG_RESULT, -1));
        QuizResult result = Robolectric.buildActivity(QuizResult.class, shown.intent).setup().get();
        assertEquals("少林高手", text(result, R.id.test_result_text_title));
        assertEquals(View.VISIBLE, result.findViewById(R.id.test_result_graph).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.daren_panel).getVisibility());

        View graph = result.findViewById(R.id.test_result_triangle);
        // The graph is measured and laid out by hand as a 480-pixel square, so the drawing does
        // not depend on the screen layout. A new ARGB_8888 bitmap starts as all-zero pixels. A
        // non-zero pixel at (240, 220), near the centre, therefore proves that the graph drew
        // there.
        graph.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, 480, 480);
        Bitmap shot = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(shot));
        assertNotEquals(0, shot.getPixel(240, 220));

        // The vip line ends the result screen with code 1. Fed back to the quiz, code 1 reopens
        // question 1/9 with its tip text shown. Next then moves on to 2/9, and the quiz stays
        // open.
        result.findViewById(R.id.test_daren_list_listview_line_vip).performClick();
        assertEquals(1, shadowOf(result).getResultCode());
        shadowOf(quiz).receiveResult(shown.intent, 1, null);
        idle();
        assertEquals("1/9", text(quiz, R.id.Question_index));
        assertEquals("大多数女性的周期在21到35天之间。", text(quiz, R.id.quiz_question_tip));
        click(quiz, R.id.GotoNextQuestion);
        assertEquals("2/9", text(quiz, R.id.Question_index));
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void resultFollowsTheAnswerPattern() throws Exception {
        openCategories();
        // findResult takes the chosen option ids and the test id. For test 1, answers 111, 121,
        // 131 give result 11, and changing only the second answer to 122 gives 12. openCategories
        // is needed because the results come from the synced rows.
        assertEquals(11, QuizEngine.findResult(new ArrayList<Integer>(Arrays.asList(111, 121, 131)), 1).id);
        assertEquals(12, QuizEngine.findResult(new ArrayList<Integer>(Arrays.asList(111, 122, 131)), 1).id);
        assertEquals("a question the pattern leaves out does not count", 31,
                QuizEngine.findResult(new ArrayList<Integer>(Arrays.asList(311, 321, 331)), 3).id);
    }

    /** A test whose category row is gone (no keysn) still opens its result. */
    @Test
    public void quizWithoutCategoryKeyStillReachesItsResult() throws Exception {
        // Deleting category row 1 leaves test 1 without its category. Three first-option answers
        // must still reach result 11, the same one findResult returns for 111, 121, 131.
        openCategories();
        PeriodDatabase db = new PeriodDatabase("category");
        db.delete(new DbQuery("id = ?", new ArrayList<String>(Arrays.asList("1"))));
        db.close();
        QuizQuestionList quiz = TestHost.start(QuizQuestionList.class, new Intent(RuntimeEnvironment.getApplication(), QuizQuestionList.class).putExtra("tag_testid", 1));
        for (int i = 0; i < 3; i++) {
            choose(quiz, 0);
        }
        assertEquals(11, shadowOf(quiz).getNextStartedActivityForResult().intent.getIntExtra(QuizQuestionList.TAG_RESULT, 0));
    }

    @Test
    public void nextWithoutAnAnswerWarnsAndTouchesGoOn() throws Exception {
        openCategories();
        QuizQuestionList quiz = TestHost.start(QuizQuestionList.class, new Intent(RuntimeEnvironment.getApplication(), QuizQuestionList.class).putExtra("tag_testid", 2));
        View next = quiz.findViewById(R.id.GotoNextQuestion);
        // posted like a real touch, so the queue goes idle after it
        new Handler(Looper.getMainLooper()).post(next::performClick);
        // Runs the posted click: the toast appears, the quiz stays on 1/3, and uiBusy must be
        // false again afterwards.
        idle();
        assertEquals("请先选择一个答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(quiz, R.id.Question_index));
        assertFalse("once the queue is idle, touches are no longer swallowed", quiz.uiBusy);
    }

    /** The daren test before any sync has no questions; the answer review returns instead of spinning. */
    @Test
    public void reviewWithNoQuestionsReturns() {
        // No openCategories here, so the database holds no questions. Result code 1 is the same
        // code the vip line returns in the daren test. The review must come back with show-answer
        // state set instead of looping.
        QuizQuestionList quiz = TestHost.start(QuizQuestionList.class, new Intent(RuntimeEnvironment.getApplication(), QuizQuestionList.class).putExtra("tag_testid", -1));
        quiz.onActivityResult(0, 1, null);
        assertTrue(quiz.isStateShowAnswer());
    }
}
