/*
 * Edits each personal-info value of row 0 of tab 5 through SettingDialog. The first test checks
 * the stored preferences and the values shown once the panel is reopened. The second feeds values
 * just past each bound and checks that each one gets its error toast while nothing stored changes.
 */
package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.TestHost.text;
import static com.obnolio.dayima.TestHost.toast;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Test;

/** Tab 5, personal info: each value edited through SettingDialog, checked, saved and shown again. */
public class SelfInfoTest extends MoreHost {
    /**
     * Clicks the row's view, which opens SettingDialog, then types the value and confirms it with
     * Done.
     */
    private static void edit(View panel, int row, String value) {
        panel.findViewById(row).performClick();
        enter(value);
    }

    @Test
    public void eachValueIsSavedAndShownAgain() {
        View info = panel(page, 0);
        edit(info, R.id.i_periodDay, "30");
        assertEquals("设置成功", toast());
        edit(info, R.id.i_height, "165");
        edit(info, R.id.i_start, "13");
        edit(info, R.id.i_periodAvg, "6");
        edit(info, R.id.i_cycleAvg, "29");
        assertEquals("29", text(info, R.id.cycleDaysVal));

        // These reads show which preference each row writes: i_periodDay goes to the age and
        // i_start to the menarche age gap.
        assertEquals(30, PeriodPrefs.getAge());
        assertEquals(13, PeriodPrefs.getMenarcheAgeGap());
        assertEquals(165, Prefs.getInt("info_height"));
        assertEquals(6, PeriodPrefs.getPeriodLength());
        assertEquals(29, PeriodPrefs.getCycleLength());
        // Reopening row 0 must show the stored values in the panel's value views, listed below in
        // the same order as the edits.
        View again = panel(page, 0);
        String[] values = {"30", "165", "13", "6", "29"};
        int[] ids = {R.id.periodDayVal, R.id.heightVal, R.id.menarche_ageVal, R.id.periodDaysVal, R.id.cycleDaysVal};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(again, ids[i]));
        }
    }

    @Test
    public void eachRangeIsRefusedPastItsBounds() {
        View info = panel(page, 0);
        // Age 30 and period length 20 are stored first, so the final checks have known values. A
        // length of 20 is accepted, while 21 is refused below.
        edit(info, R.id.i_periodDay, "30");
        edit(info, R.id.i_periodAvg, "20");
        // Cycle 20 lies inside the cycle's own bounds (14 and 101 are refused), yet it is refused
        // with the cycle-period error against the stored period length of 20.
        Object[][] cases = {
                {R.id.i_periodDay, "0", R.string.info_age_error}, {R.id.i_periodDay, "101", R.string.info_age_max_error},
                {R.id.i_height, "49", R.string.info_height_min_error}, {R.id.i_height, "251", R.string.info_height_max_error},
                {R.id.i_start, "0", R.string.info_start_error}, {R.id.i_start, "31", R.string.info_start_max_error},
                {R.id.i_periodAvg, "0", R.string.info_period_error}, {R.id.i_periodAvg, "21", R.string.info_period_error1},
                {R.id.i_cycleAvg, "14", R.string.info_cycle_min_error}, {R.id.i_cycleAvg, "101", R.string.info_cycle_max_error},
                {R.id.i_cycleAvg, "20", R.string.info_cycle_period_error}};
        for (Object[] c : cases) {
            edit(info, (Integer) c[0], (String) c[1]);
            assertEquals(c[1] + " refused", page.getString((Integer) c[2]), toast());
        }
        // After all refusals the age is still 30, height was never saved so it reads as empty, the
        // period stays 20 and the cycle keeps 28.
        assertEquals(30, PeriodPrefs.getAge());
        assertEquals("", Prefs.getString("info_height"));
        assertEquals(20, Prefs.getInt("info_period"));
        assertEquals(28, Prefs.getInt("info_cycle"));
    }
}
