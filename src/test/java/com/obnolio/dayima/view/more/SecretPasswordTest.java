/*
 * Drives the privacy-password panel (row 3 of tab 5) through SetPassword: setting, changing and
 * clearing the password, and the lock that SetPassword becomes when the main page resumes after a
 * long pause. The status text is read from the same panel view after each step, so that view must
 * update itself once SetPassword finishes.
 */
package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.TestHost.text;
import static com.obnolio.dayima.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.tv.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Tab 5, privacy password: set, change, clear, and the lock screen after the pause. */
public class SecretPasswordTest extends MoreHost {
    private static String status(View panel) {
        return text(panel, R.id.password_mark);
    }

    /**
     * Fills all three fields and presses the change button. Text goes even into fields hidden in
     * the current mode, so one helper serves setting, changing and unlocking.
     */
    private static void submit(SetPassword screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((EditText) screen.findViewById(R.id.password2)).setText(again);
        screen.findViewById(R.id.set_password_change_button).performClick();
    }

    /** The app leaves and comes back after more than the 10 s the lock waits for. */
    private Intent comeBackLater() {
        // Drains every intent started earlier, so the one read after the resume can only come from
        // the resume itself.
        while (next() != null) {
        }
        main.pause();
        // Set between pause and resume so the resume sees a pause 10001 ms old, one millisecond
        // past the 10 s.
        Base.setLastPauseTime(System.currentTimeMillis() - 10001);
        main.resume();
        return next();
    }

    @Test
    public void setChangeAndClearThePasswordThatTheLockAsksFor() {
        View secret = panel(main.get(), 3);
        assertEquals("您还没有设置隐私密码！", status(secret));
        // With no password stored, even a long pause starts no lock.
        assertNull(comeBackLater());
        secret.findViewById(R.id.set_password).performClick();
        SetPassword set = open(SetPassword.class);
        // The old-password field is hidden while no password exists, which is why the first
        // submits pass an empty old value.
        assertEquals(View.GONE, set.findViewById(R.id.old_password).getVisibility());
        submit(set, "", "1234", "1243");
        assertEquals("您输入的密码不一致哦", toast());
        submit(set, "", "1234", "1234");
        assertTrue(set.isFinishing());
        assertEquals("您已开启了隐私密码！", status(secret));

        secret.findViewById(R.id.set_password).performClick();
        SetPassword change = open(SetPassword.class);
        submit(change, "4321", "5678", "5678");
        assertEquals("原始密码错误", toast());
        submit(change, "1234", "5678", "5678");
        assertEquals("修改成功", toast());

        Intent lock = comeBackLater();
        assertEquals(SetPassword.class.getName(), lock.getComponent().getClassName());
        // The lock is SetPassword again, built from the started intent. In this mode the repeat
        // field is hidden and only the password field is checked.
        SetPassword ask = Robolectric.buildActivity(SetPassword.class, lock).setup().get();
        assertEquals(View.GONE, ask.findViewById(R.id.password2).getVisibility());
        submit(ask, "", "1234", "");
        assertEquals("输入密码有误", toast());
        assertFalse(ask.isFinishing());
        submit(ask, "", "5678", "");
        assertTrue(ask.isFinishing());
        // A pause and resume with no backdating stays well inside the 10 s, so no second lock
        // starts.
        main.pause().resume();
        assertNull("no lock right after the unlock", next());

        // Clearing restores the no-password text, and the following long pause starts no lock.
        secret.findViewById(R.id.cancel_mark).performClick();
        assertEquals("您还没有设置隐私密码！", status(secret));
        assertNull(comeBackLater());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        View secret = panel(main.get(), 3);
        secret.findViewById(R.id.set_password).performClick();
        SetPassword set = open(SetPassword.class);
        submit(set, "", "", "");
        assertEquals("请输入密码", toast());
        assertFalse(set.isFinishing());
        assertEquals("您还没有设置隐私密码！", status(secret));
    }
}
