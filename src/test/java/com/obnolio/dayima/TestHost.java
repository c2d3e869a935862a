package com.obnolio.dayima;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test-side host: the server stand-in, the main page, seeds as the app stores them, clicks and looper waits. */
public final class TestHost {
    private TestHost() {
    }

    /**
     * The server stand-in on this machine around each test, with a Wi-Fi network (whose type name ApiClient
     * reads) and the host's clock (which android.text.format.Time reads) set to now. The timed syncs of the
     * endless SyncManager threads are put off a day, so only the syncs a test asks for run while it does, and
     * the app's background work is let end before and after the test, so none of it runs on into another.
     */
    public static final class Server extends ExternalResource {
        private StubServer stub;

        @Override
        protected void before() throws Exception {
            settle("the work of the test before to end");
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(wifi);
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            long tomorrow = System.currentTimeMillis() / 1000 + 86400;
            for (String key : new String[] {"sync_userinfo_runtime", "sync_calendar_runtime", "sync_tips_run_time"}) {
                Prefs.put(key, tomorrow);
            }
            stub = StubServer.start(0);
        }

        @Override
        protected void after() {
            try {
                afterRequests();
                settle("the test's background work to end");
            } catch (Exception e) {
                throw new AssertionError(e);
            } finally {
                stub.stop();
            }
        }

        /** Waits for two quiet looks in a row: a loop that has just taken a request shows no work for a moment. */
        private static void settle(String what) throws Exception {
            int[] quiet = {0};
            try {
                await(what, () -> (busyThread() == null ? ++quiet[0] : (quiet[0] = 0)) >= 2);
            } catch (AssertionError e) {
                throw new AssertionError(e.getMessage() + ": " + busyThread(), e);
            }
        }

        public void stop() {
            stub.stop();
        }

        /** A new server: the seed data again and no sessions. */
        public void restart() throws Exception {
            stub.stop();
            stub = StubServer.start(0);
        }

        public String host() {
            return stub.host();
        }

        public List<Map<String, String>> crashes() {
            return stub.crashes();
        }
    }

    /**
     * A thread running app or server code, with its frames of ours; the endless SyncManager and task queue
     * loops count only while they do more than wait, or while a sync asked of them is not yet taken up.
     */
    static String busyThread() {
        SyncManager sync = SyncManager.getInstance();
        if (ReflectionHelpers.getField(sync, "categoryThread") != null) {
            for (String flag : new String[] {"stopped", "syncRunning", "tipsPending"}) {
                if ((Boolean) ReflectionHelpers.getField(sync, flag)
                        && (!flag.equals("tipsPending") || (Boolean) ReflectionHelpers.getField(sync, "dirtyFlag"))) {
                    return "SyncManager." + flag;
                }
            }
        }
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            List<String> ours = new ArrayList<String>();
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.obnolio.dayima.")) {
                    ours.add(frame.getClassName().replaceAll(".*\\.", "") + "." + frame.getMethodName());
                }
            }
            boolean endless = ours.size() == 1 && ours.get(0).matches("(Sync\\w+Runnable|RefreshRunnable|Worker)\\.run");
            if (thread.getKey() != Thread.currentThread() && !ours.isEmpty() && !endless) {
                return thread.getKey().getName() + " " + ours;
            }
        }
        return null;
    }

    /** The profile SetInfo stores: a 28-day cycle, 5-day periods. */
    public static void profile() {
        Prefs.put("info_period", 5);
        Prefs.put("info_cycle", 28);
    }

    /** The stored login of a seed account; the app logs in with it on its next server call. */
    public static void loginAs(int uid, String password, String nick) {
        Prefs.put("user_id", String.valueOf(uid));
        Prefs.put("user_password", password);
        Prefs.put("user_nick", nick);
    }

    /** The nick the server stand-in holds for the account logged in. */
    public static String nickOnServer() throws Exception {
        return ApiClient.request("user", "getlvinfomy").getJSONObject("data").getString("nick");
    }

    public static long day(int fromToday) {
        return CalendarLogic20.addDays(CalendarLogic20.getTodayDateline(), fromToday);
    }

    /** One record as the day editor saves it. */
    public static void record(long dateline, EventType type, String data) {
        EventStore.saveEvents(Collections.singletonMap(type.getId(), data), dateline);
    }

    /** A period from its first through its last day (both recorded). */
    public static void period(long first, long last) {
        record(first, EventType.PERIOD_ST, "1");
        record(last, EventType.PERIOD_END, "1");
    }

    /** Periods given as pairs of first and last day, in days from today. */
    public static void periods(int... firstAndLast) {
        for (int i = 0; i < firstAndLast.length; i += 2) {
            period(day(firstAndLast[i]), day(firstAndLast[i + 1]));
        }
    }

    public static void clearRecords() {
        PeriodDatabase events = new PeriodDatabase("events");
        events.delete(null);
        events.close();
    }

    /** The tip sync the background thread runs, against the server stand-in. */
    public static void syncTips() {
        ReflectionHelpers.callStaticMethod(SyncManager.class, "syncTipCategories");
        ReflectionHelpers.callStaticMethod(SyncManager.class, "syncTips");
    }

    /** The main page as the launcher opens it (StartTest follows the launcher itself). */
    public static ActivityController<MainPageActivity> startMain() {
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class);
        return Robolectric.buildActivity(MainPageActivity.class, main).setup();
    }

    /** Clicks the given row of the main page's tab list. */
    public static void showTab(MainPageActivity page, int row) {
        ListView tabs = (ListView) page.findViewById(R.id.mainTabList);
        tabs.performItemClick(tabs.getAdapter().getView(row, null, tabs), row, row);
        idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the next activity the screen started, or null. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view showing this text, or the row holding it, as the user does. */
    public static void click(Activity screen, String label) {
        View view = find(screen.getWindow().getDecorView(), label);
        assertNotNull("shows " + label, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks button 0..2 of the latest CustomDialog. */
    public static void clickDialogButton(int index) {
        int[] ids = {R.id.customdialogbutton1, R.id.customdialogbutton2, R.id.customdialogbutton3};
        ShadowDialog.getLatestDialog().findViewById(ids[index]).performClick();
        idle();
    }

    /** Draws the window as the screen would, so charts run their onDraw. */
    public static void draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper, its clock moving on with the wait, until the condition holds (fails after 15 s). */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting: " + what);
            }
            Thread.sleep(20);
        }
    }

    public static void awaitToast(String text) throws Exception {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the screen starts another activity (background work posts back) and returns its intent. */
    public static Intent awaitStarted(Activity from) throws Exception {
        Intent[] started = {null};
        await("an activity started by " + from, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the requests queued on AsyncTask's serial executor are done, then idles. */
    public static void afterRequests() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(15, TimeUnit.SECONDS)) {
            throw new AssertionError("requests still running");
        }
        idle();
    }
}
