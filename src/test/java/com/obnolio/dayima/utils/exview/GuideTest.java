/*
 * Builds BasicallyGuideactivity and taps its content view. The dialog that appears must show its
 * title, close on its first button, and the page must be finishing once the main looper has
 * advanced one second. A checkboxstate extra of the string "false" hides layout2.
 */
package com.obnolio.dayima.utils.exview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The camera-app guide screen: a tap asks in a dialog, either answer leaves with the exit animation. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Test
    public void tapOnTheGuideAsksThenLeaves() {
        BasicallyGuideactivity page = Robolectric.buildActivity(BasicallyGuideactivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout2).getVisibility());
        View content = page.findViewById(R.id.content);
        // Down and up at the same point, 10 ms apart, make a tap rather than a drag.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("欢迎使用大姨妈TV", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        TestHost.clickDialogButton(0);
        assertFalse(dialog.isShowing());
        // The finish is only checked after the paused main looper's clock moves forward one
        // second, which lets the exit animation's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("finished after the exit animation", page.isFinishing());

        // The extra is the string "false", not a boolean.
        BasicallyGuideactivity hidden = Robolectric.buildActivity(BasicallyGuideactivity.class,
                new Intent().putExtra("checkboxstate", "false")).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.layout2).getVisibility());
    }
}
