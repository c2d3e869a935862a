/*
 * Drives the settings activity under Robolectric and checks what its list rows do, with Prefs
 * holding the state that is carried between activity instances. Rows are tapped through the
 * ListView item-click path. The first test walks the language dialog: an empty choice is refused,
 * then a choice is stored and confirmed. It waits out the delayed exit thread and builds a fresh
 * activity to read the row text. The second test turns prediction off in SetPrediction and checks
 * that pausing and resuming the same list refreshes its row.
 */
package com.obnolio.dayima.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The settings list: its language and prediction rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {

    /**
     * A ListView only keeps child views for the rows on screen, so the child index is the adapter
     * position minus the first visible position; idling first lets pending layout settle so that
     * child exists.
     */
    private static View row(ListView list, int position) {
        TestHost.idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Passing the row view, position and id goes through the list's item-click listener like a
     * real tap; idling afterwards runs whatever the handler posted, such as showing a dialog or
     * starting an activity, before the caller asserts.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        TestHost.idle();
    }

    @Test
    public void languageChoiceIsStoredAndShowsAfterTheRestart() throws Exception {
        SetDayima page = Robolectric.buildActivity(SetDayima.class).setup().get();
        ListView list = (ListView) page.findViewById(R.id.setdayima_list);
        tap(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox simple = (CheckBox) dialog.findViewById(R.id.item_simple);
        CheckBox traditional = (CheckBox) dialog.findViewById(R.id.item_tradition);
        // With neither checkbox ticked, the positive button is expected to refuse the input rather
        // than dismiss.
        TestHost.clickDialogButton(0);
        assertEquals("no choice: a hint, the dialog stays", "请选择一种语言", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Ticking one box then the other checks that the two act as one exclusive choice: the
        // second click unticks the first.
        simple.performClick();
        traditional.performClick();
        assertTrue(traditional.isChecked());
        assertFalse(simple.isChecked());
        TestHost.clickDialogButton(0);
        assertEquals("language_taiwan", Prefs.getString("key_language"));
        assertEquals("on", Prefs.getString("key_language_ison"));
        assertEquals("设置成功，重启软件后生效", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // the app ends its process 3 s later: let the delay thread post, then drop what it posted
        Thread delay = null;
        // The exit thread may not have started yet, so this polls every 10 ms for up to 2 s for a
        // thread whose stack contains the runnable.
        for (long end = System.currentTimeMillis() + 2000; delay == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            delay = running("ExitDelayRunnable");
        }
        assertNotNull("the delayed exit runs", delay);
        // The bounded join waits past the thread's 3 s delay so its post has landed on the handler
        // before it is cleared.
        delay.join(10000);
        ((Handler) ReflectionHelpers.getField(page, "mHandler")).removeCallbacksAndMessages(null);

        // A new activity instance reads the stored language, so the status text of row 1 comes
        // back in traditional characters, unlike the simplified form the other test expects.
        SetDayima restarted = Robolectric.buildActivity(SetDayima.class).setup().get();
        ListView rows = (ListView) restarted.findViewById(R.id.setdayima_list);
        assertEquals("已開啟", ((TextView) row(rows, 1).findViewById(R.id.status_text)).getText().toString());
    }

    /**
     * Scans every live thread's current stack and returns the first one with a frame whose class
     * name ends with the given suffix, or null if none matches; with several matches, which one
     * comes back follows the map's iteration order.
     */
    private static Thread running(String runnable) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().endsWith(runnable)) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void predictionTurnedOffShowsInTheList() throws Exception {
        // Stored before setup so the list reads it on creation; false here shows the enabled
        // status, since true means prediction is off.
        Prefs.put(PeriodPrefs.dynamicCycleCacheKey, false);
        ActivityController<SetDayima> settings = Robolectric.buildActivity(SetDayima.class).setup();
        ListView list = (ListView) settings.get().findViewById(R.id.setdayima_list);
        assertEquals("已开启", ((TextView) row(list, 1).findViewById(R.id.status_text)).getText().toString());
        tap(list, 1);
        // The intent recorded by the shadow is reused to build SetPrediction, so that activity
        // starts with exactly what the list sent.
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(SetPrediction.class.getName(), next.getComponent().getClassName());

        SetPrediction prediction = Robolectric.buildActivity(SetPrediction.class, next).setup().get();
        prediction.findViewById(R.id.disable_button).performClick();
        assertEquals(View.VISIBLE, prediction.findViewById(R.id.enable_button).getVisibility());
        prediction.finish();
        assertTrue("true means prediction off", Prefs.getBoolean(PeriodPrefs.dynamicCycleCacheKey));

        // The same activity and list instance are resumed, so the changed row text shows the list
        // rereads Prefs on resume rather than only on creation.
        settings.pause().resume();
        assertEquals("已关闭", ((TextView) row(list, 1).findViewById(R.id.status_text)).getText().toString());
    }
}
