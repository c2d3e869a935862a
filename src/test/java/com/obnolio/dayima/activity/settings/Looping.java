package com.obnolio.dayima.activity.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test-side waits of the account and settings tests: background work posts back to the main looper. */
public final class Looping {
    private Looping() {
    }

    /** Idles the main looper until the condition holds (fails after 15 s). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits until the requests queued on AsyncTask's serial executor are done, then idles. */
    public static void afterRequests() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void untilToast(String text) throws InterruptedException {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stored login of a seed account; the app logs in with it on its next server call. */
    public static void loginAs(int uid, String password, String nick) {
        Prefs.put("user_id", String.valueOf(uid));
        Prefs.put("user_password", password);
        Prefs.put("user_nick", nick);
    }

    /** Clicks button 1..3 of the latest CustomDialog. */
    public static void clickDialogButton(int n) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.customdialogbutton1, R.id.customdialogbutton2, R.id.customdialogbutton3};
        View button = dialog.findViewById(ids[n - 1]);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
