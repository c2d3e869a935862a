/*
 * Drives the remark screens under Robolectric. Remarks are recorded through the test host and
 * RemarkDetailActivity is built; the test then reads its title and the rows of the flipper's
 * current page, and swipes between month pages. The helpers format yyyyMMdd datelines the way the
 * screens show them. The first test checks both paging limits, and that tapping a row starts
 * RemarkInfoActivity with date and content extras. The second test hands such extras to
 * RemarkInfoActivity directly.
 */
package com.obnolio.dayima.activity.statistics;

import static com.obnolio.dayima.TestHost.click;
import static com.obnolio.dayima.TestHost.day;
import static com.obnolio.dayima.TestHost.record;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The remark browser, a month a page, and the remark detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class RemarkTest {
    /**
     * Splits a yyyyMMdd dateline by integer arithmetic: 20240305 / 10000 gives 2024 and 20240305 /
     * 100 % 100 gives 3, so the title reads 2024年03月. Locale.ROOT keeps the digits ASCII whatever
     * the device locale.
     */
    private static String month(long dateline) {
        return String.format(Locale.ROOT, "%d年%02d月", dateline / 10000, dateline / 100 % 100);
    }

    /**
     * The month again comes from / 100 % 100 and the day from % 100, both zero-padded, so 20240305
     * becomes 03月05日.
     */
    private static String dayText(long dateline) {
        return String.format(Locale.ROOT, "%02d月%02d日", dateline / 100 % 100, dateline % 100);
    }

    /** date | content of each row of the page shown. */
    private static List<String> rows(RemarkDetailActivity page) {
        // Only the flipper's current view is read, so the rows are those of the month page on
        // screen, not of a neighbouring page.
        ListView list = (ListView) ((ViewFlipper) page.findViewById(R.id.view_pager)).getCurrentView()
                .findViewById(R.id.listContactes);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for each position.
            // Joining date and content with | lets a whole page be compared as one list string.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.date)).getText() + "|" + ((TextView) row.findViewById(R.id.content)).getText());
        }
        return rows;
    }

    /** A horizontal swipe over the page: from right to left shows a later month. */
    private static void swipe(RemarkDetailActivity page, float fromX, float toX) {
        // All three events share the down time t, so they form one gesture. y stays at 200, so
        // only the horizontal distance counts: 400 px in each test swipe.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void remarksPageByMonthBetweenTheOldestAndTheCurrent() {
        // Forty days back always lies in an earlier calendar month, so there are at least two
        // month pages.
        record(day(0), EventType.PERIOD_INFO, "今天的备注");
        record(day(-40), EventType.PERIOD_INFO, "以前的备注");
        long oldest = day(-40);
        // Counts month pages between the two dates. For today 20240305 and oldest 20240125 this is
        // 0 * 12 + 3 - 1 = 2. Across a year end, 20240115 and 20231206 give 1 * 12 + 1 - 12 = 1.
        int months = (int) ((day(0) / 10000 - oldest / 10000) * 12 + day(0) / 100 % 100 - oldest / 100 % 100);
        RemarkDetailActivity page = Robolectric.buildActivity(RemarkDetailActivity.class).setup().get();
        assertEquals(month(day(0)), text(page, R.id.title));
        assertEquals("[" + dayText(day(0)) + "|今天的备注]", rows(page).toString());

        // Runs months + 1 swipes, one more than needed, so the extra swipe shows that paging stops
        // at the oldest remark's month.
        for (int i = 0; i <= months; i++) {
            swipe(page, 100, 500);
        }
        assertEquals("stops at the oldest remark's month", month(oldest), text(page, R.id.title));
        assertEquals("[" + dayText(oldest) + "|以前的备注]", rows(page).toString());

        // The same surplus swipe in the other direction shows there is no page after the current
        // month.
        for (int i = 0; i <= months; i++) {
            swipe(page, 500, 100);
        }
        assertEquals("stops at the current month", month(day(0)), text(page, R.id.title));
        assertEquals("[" + dayText(day(0)) + "|今天的备注]", rows(page).toString());

        // The row is found by its text. The started intent must carry the row's day text and
        // remark as its date and content extras.
        click(page, "今天的备注");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(RemarkInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(dayText(day(0)) + "|今天的备注", opened.getStringExtra("date") + "|" + opened.getStringExtra("content"));
    }

    @Test
    public void remarkPageShowsTheDayAndText() {
        // The intent is built by hand, so the detail page is checked apart from the list.
        Intent intent = new Intent().putExtra("date", "05月12日").putExtra("content", "记得复查");
        RemarkInfoActivity page = Robolectric.buildActivity(RemarkInfoActivity.class, intent).setup().get();
        assertEquals("备注详情", text(page, R.id.window_title_text));
        assertEquals("05月12日", text(page, R.id.remark_title));
        assertEquals("记得复查", text(page, R.id.remark_data));
    }
}
