package com.obnolio.dayima.view.tabs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Launcher;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Test-side steps of the home area: profile and records as the app writes them, the start, the tab row. */
public final class MainPageHost {
    private MainPageHost() {
    }

    /** The profile as SetInfo stores it, and the nick as the account screens store it. */
    public static void profile(int cycle, int period, String nick) {
        Prefs.put("info_cycle", "" + cycle);
        Prefs.put("info_period", "" + period);
        Prefs.put("user_nick", nick);
    }

    /** One record as the day editor saves it, the day given as days from today. */
    public static void record(int daysFromToday, EventType type, String data) {
        Map<Long, String> events = new HashMap<Long, String>();
        events.put(type.getId(), data);
        EventStore.saveEvents(events, CalendarLogic20.addDays(CalendarLogic20.getTodayDateline(), daysFromToday));
    }

    /** Periods recorded from first to last day, given as pairs of days from today. */
    public static void periods(int... firstAndLast) {
        for (int i = 0; i < firstAndLast.length; i += 2) {
            record(firstAndLast[i], EventType.PERIOD_ST, "1");
            record(firstAndLast[i + 1], EventType.PERIOD_END, "1");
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

    /** Starts the launcher as the host does and returns the main page it opens. */
    public static MainPageActivity start() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Intent main = TestHost.awaitStarted(launcher, 10000);
        assertNotNull("the launcher opens the main page", main);
        return Robolectric.buildActivity(MainPageActivity.class, main).setup().get();
    }

    public static void showTab(MainPageActivity page, int row) {
        ListView tabs = (ListView) page.findViewById(R.id.mainTabList);
        tabs.performItemClick(tabs.getAdapter().getView(row, null, tabs), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, delayed messages too, until the condition holds (pool threads post back). */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting: " + what);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Draws the window as the screen would, so charts run their onDraw. */
    public static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Clicks the view showing this text, or the row holding it, as the user does. */
    public static void click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("shows " + label, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
