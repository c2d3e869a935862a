/*
 * Builds AlertActivity from a jsonData extra and checks the card and credit texts it shows. It
 * also checks which reward sections are visible. The close arrow finishes the alert, while the
 * account button starts MyAccountActivity and then finishes.
 */
package com.obnolio.dayima.view.muffin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.activity.account.MyAccountActivity;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward alert built from the server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {
    private static String text(AlertActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static AlertActivity open() {
        // newmuffin is a JSON array stored as a string inside the outer object, hence the doubled
        // escaping. newcredit is a plain number, and there is no level entry.
        Intent intent = new Intent().putExtra("jsonData", "{\"newmuffin\":\"[{\\\"title\\\":\\\"新手卡\\\"}]\",\"newcredit\":5}");
        return Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
    }

    @Test
    public void rewardAlertShowsCardAndCredit() {
        AlertActivity page = open();
        assertEquals("新卡片+1", text(page, R.id.alert_cnt));
        assertEquals("恭喜获得卡片【新手卡】！", text(page, R.id.alert_1));
        assertEquals("积分+5", text(page, R.id.alert_credit_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_new_credit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_new_lv).getVisibility());

        page.findViewById(R.id.alert_arrow).performClick();
        assertTrue(page.isFinishing());

        // A fresh alert is built because the first one is already finishing.
        AlertActivity again = open();
        again.findViewById(R.id.btn_activity_muffin).performClick();
        assertEquals(MyAccountActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
