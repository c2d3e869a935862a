/*
 * Robolectric tests for two knowledge screens. One shows a single tip, looked up by the tip_id
 * extra after the test writes the tip into the local "tip" table, and shares it. The other lists
 * advice for the symptom names passed in an extra. Both screens are built with
 * Robolectric.buildActivity under a fixed landscape screen configuration.
 */
package com.obnolio.dayima.activity.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Knowledge screens opened by intent: one tip, and the advice for today's symptoms (a search: TipsListTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class KnowledgeTest {

    /**
     * Builds one row of string columns from alternating name and value pairs, then inserts it into
     * the "tip" table. The database is closed once the row is written.
     */
    private static void insertTip(int id, String title, String keyword, String content) {
        HashMap<String, String> row = new HashMap<String, String>();
        String[] pairs = {"id", "" + id, "title", title, "keyword", keyword, "content", content, "status", "1",
                "category", "1", "displayorder", "" + id, "link", "", "pkg", "", "topicid", "0", "label", "", "dateline", "1717000100"};
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        PeriodDatabase db = new PeriodDatabase("tip");
        db.insert(row);
        db.close();
    }

    /**
     * An explicit component intent names the screen class that buildActivity starts.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void tipOpensByIdAndShares() {
        insertTip(1, "月经推迟的常见原因", "月经推迟,_general", "<p>压力、作息紊乱都可能让月经推迟。</p>");
        SearchItemDetailActivity tip = Robolectric.buildActivity(SearchItemDetailActivity.class,
                intent(SearchItemDetailActivity.class).putExtra("tip_id", 1)).setup().get();
        // The screen shows the title in square brackets and the content as plain text with the
        // HTML paragraph tags removed.
        assertEquals("[月经推迟的常见原因]", ((TextView) tip.findViewById(R.id.search_itemview_tip_title)).getText().toString());
        assertTrue(((TextView) tip.findViewById(R.id.search_itemview_tip_content)).getText().toString().contains("作息紊乱"));
        assertEquals(View.GONE, tip.findViewById(R.id.tip_bottom).getVisibility());
        tip.findViewById(R.id.shareButton).performClick();
        // Sharing starts SharePopMenu with the tip's title as its content extra.
        Intent share = shadowOf(tip).getNextStartedActivity();
        assertEquals(SharePopMenu.class.getName(), share.getComponent().getClassName());
        assertEquals("月经推迟的常见原因", share.getStringExtra("content"));

        // With a tip_id of 0, no tip is shown and the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(SearchItemDetailActivity.class,
                intent(SearchItemDetailActivity.class).putExtra("tip_id", 0)).setup().get().isFinishing());
    }

    @Test
    public void todaysSymptomsGetTheirAdvice() {
        SymptomSolveActivity advice = Robolectric.buildActivity(SymptomSolveActivity.class,
                intent(SymptomSolveActivity.class).putExtra("symptom_flag", 0)
                        .putExtra("symptom_today_list", new String[] {"头痛", "未知", "腹泻"})).setup().get();
        // The symptom rows are filled by work posted to the main looper, so idling is needed
        // before the list is read.
        TestHost.idle();
        ListView rows = (ListView) advice.findViewById(R.id.symptomlist);
        // Three names go in but only two rows come out: the middle name gets no advice row, and
        // the other two keep their order.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("经期头痛", ((TextView) first.findViewById(R.id.symptom_title)).getText().toString());
        assertEquals("经期腹泻", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.symptom_title)).getText().toString());
    }
}
