/*
 * Opens the invalid-mark explanation by intent with a mark type and a day, then reads its rows.
 * Type 1 explains with inline icons and has no dismiss. Type 2 dismisses the pregnancy mark of
 * that day, shows a toast, and closes the screen. The dismiss is hidden when no day is given.
 */
package com.obnolio.dayima.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The invalid-mark explanation, opened by intent: its rows per mark type and its dismiss. */
@RunWith(RobolectricTestRunner.class)
public class InvalidMarkDetailTest {
    /**
     * The mark type goes as an int extra and the day as a string extra.
     */
    static InvaildmarkDetailActivity open(int type, String dateline) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvaildmarkDetailActivity.class)
                .putExtra("invalid_mark", type).putExtra("dateline", dateline);
        return Robolectric.buildActivity(InvaildmarkDetailActivity.class, intent).setup().get();
    }

    /**
     * Text of the view with this id inside the given row of the mark container.
     */
    static CharSequence cell(LinearLayout rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText();
    }

    @Test
    public void periodMarksExplainWithIconsAndOfferNoDismiss() {
        InvaildmarkDetailActivity screen = open(1, "20240301");
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.mark_container);
        assertEquals(2, rows.getChildCount());
        Spanned answer = (Spanned) cell(rows, 0, R.id.text);
        // The first row's answer text holds exactly two inline images.
        assertEquals(2, answer.getSpans(0, answer.length(), ImageSpan.class).length);
        assertEquals(screen.getString(R.string.other_523), cell(rows, 1, R.id.tab).toString());
        assertEquals(View.GONE, screen.findViewById(R.id.mark_delete).getVisibility());
    }

    @Test
    public void pregnancyMarkDismissesWithANotice() {
        // A pregnancy start is stored on that day first, so the dismiss has a record to clear.
        TestHost.record(20240301, EventType.PREGNANT_ST, "1");
        InvaildmarkDetailActivity screen = open(2, "20240301");
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.mark_container);
        assertEquals(screen.getString(R.string.other_535), cell(rows, 0, R.id.text).toString());
        assertEquals(screen.getString(R.string.other_536), cell(rows, 1, R.id.text).toString());
        View dismiss = screen.findViewById(R.id.mark_delete);
        assertEquals(View.VISIBLE, dismiss.getVisibility());
        assertFalse(screen.isFinishing());
        dismiss.performClick();
        TestHost.idle();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.aplacation_alert66), ShadowToast.getTextOfLatestToast());
        // Dismissing stores "0" for the pregnancy start on that day; the record is not deleted.
        assertEquals("0", EventStore.loadDayEvent(20240301).toHashMap().get(EventType.PREGNANT_ST.getId()));
        // With an empty day string, the dismiss is not offered.
        assertEquals(View.GONE, open(2, "").findViewById(R.id.mark_delete).getVisibility());
    }
}
