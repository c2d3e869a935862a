/*
 * Checks TipsList over tips that TestHost.syncTips loads from the test server before each test.
 * The list is opened with different extras and its adapter's titles are read. A category id lists
 * that category, -2 with a keyword list filters by keywords, and -3 with search phrases lists the
 * matches. The second test follows PeriodStartPopMenu's tips item into a search with one hit. That
 * hit starts SearchItemDetailActivity and the list finishes itself.
 */
package com.obnolio.dayima.activity.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.knowledge.SearchItemDetailActivity;
import com.obnolio.dayima.activity.popmenu.PeriodStartPopMenu;
import com.obnolio.dayima.model.tips.Tip;
import com.obnolio.dayima.tv.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The tips list over the synced tips: by category, by keywords, by search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TipsListTest {
    /**
     * Starts the test server around each test; setUp needs it to sync the tips.
     */
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each list opened below has synced tips to show.
        TestHost.syncTips();
    }

    private static TipsList open(Intent intent) {
        // setClass points the intent at TipsList with the application context. This lets a bare
        // extras intent, or one captured from another screen, be replayed.
        return Robolectric.buildActivity(TipsList.class, intent.setClass(RuntimeEnvironment.getApplication(), TipsList.class)).setup().get();
    }

    private static String titles(TipsList list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            // Each title ends in ';' so order and count are compared as one string; an empty
            // adapter gives "".
            titles.append(((Tip) list.adapter.getItem(i)).getTitle()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void listsTipsByCategoryKeywordsAndSearch() throws Exception {
        TipsList category = open(new Intent().putExtra("tips_catid", 1));
        assertEquals("贴士分类：经期保健", ((TextView) category.findViewById(R.id.window_title_text)).getText().toString());
        assertEquals("乳房胀痛怎么办;头痛与月经周期;缓解痛经的方法;经期延长怎么办;月经推迟的常见原因;", titles(category));
        // Clicks position 2 with a null view and the adapter's own item id. The third listed tip
        // must open as tip_id 8.
        category.getListView().performItemClick(null, 2, category.adapter.getItemId(2));
        Intent detail = shadowOf(category).getNextStartedActivity();
        assertEquals(SearchItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("tip_id", 0));

        // -2 selects keyword mode: tag_title is shown and tip_tips_keywords filters the tips,
        // leaving one match.
        TipsList keywords = open(new Intent().putExtra("tips_catid", -2).putExtra("tag_title", "痛经")
                .putStringArrayListExtra("tip_tips_keywords", new ArrayList<String>(Arrays.asList("痛经"))));
        assertEquals("缓解痛经的方法;", titles(keywords));

        // -3 selects search mode with two phrases; the list shows the matches in the order
        // asserted.
        TipsList search = open(new Intent().putExtra("tips_catid", -3)
                .putStringArrayListExtra("tip_tips_search", new ArrayList<String>(Arrays.asList("饮食", "排毒"))));
        assertEquals("经期饮食宜忌;经期排毒小窍门;", titles(search));
    }

    /** The prompt menu's tips item searches one phrase; a single hit opens that tip at once. */
    @Test
    public void singleSearchHitOpensTheTip() throws Exception {
        PeriodStartPopMenu menu = Robolectric.buildActivity(PeriodStartPopMenu.class).setup().get();
        // The item is clicked by its label text. The menu must finish once it has started the next
        // screen.
        TestHost.click(menu, menu.getString(R.string.period_delay_tips));
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertTrue(menu.isFinishing());
        // Replays the intent the menu started. With a single hit the list opens tip 1 at once and
        // finishes without staying on screen.
        TipsList search = open(started);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("tip_id", 0));
        assertTrue(search.isFinishing());
    }
}
