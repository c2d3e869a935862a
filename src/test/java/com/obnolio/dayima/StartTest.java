package com.obnolio.dayima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.CrashHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** The start: the manifest's launcher activity reaches the main page (README's start command) and uploads the crashes kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {
    /**
     * The content view for each tab list row, in row order. Row i must make only entry i visible.
     */
    private static final int[] TAB_VIEWS = {R.id.indexContent, R.id.calendarContent, R.id.knowledgeContent,
            R.id.statContent, R.id.forumContent, R.id.otherContent};

    @Rule
    public final TestHost.Server server = new TestHost.Server();

    /** Starts the launcher as the host does and returns the main page it opens. */
    private MainPageActivity start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is looked up through the package manager, so the test follows
        // whatever the manifest declares.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(launcherClass, launch).setup();
        // A second pause and resume must not start a second main page, which is checked below.
        launcher.pause().resume();
        Intent main = TestHost.awaitStarted(launcher.get());
        assertEquals(MainPageActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        // The launcher's second background task has to end before the absence of a second start
        // can be checked.
        TestHost.await("the second resume's launcher task to end", () -> TestHost.busyThread() == null);
        TestHost.idle();
        assertEquals("a second resume opens no second main page", null, shadowOf(launcher.get()).getNextStartedActivity());
        return Robolectric.buildActivity(MainPageActivity.class, main).setup().get();
    }

    @Test
    public void launcherReachesTheMainPageAndEachTabShows() throws Exception {
        TestHost.profile();
        MainPageActivity page = start();
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        ListView tabs = (ListView) page.findViewById(R.id.mainTabList);
        assertEquals(6, tabs.getAdapter().getCount());
        // After each click, exactly the matching content view must be visible. A view missing from
        // the layout counts as not visible.
        for (int i = TAB_VIEWS.length - 1; i >= 0; i--) {
            TestHost.showTab(page, i);
            for (int j = 0; j < TAB_VIEWS.length; j++) {
                View tab = page.findViewById(TAB_VIEWS[j]);
                assertEquals("tab " + j + " after a click on row " + i, i == j, tab != null && tab.getVisibility() == View.VISIBLE);
            }
        }
        View root = page.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The basedir property, when set, roots the output path; otherwise it is relative to the
        // working directory.
        File out = new File(System.getProperty("basedir", "."), "target/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    @Test
    public void aCrashInAWorkerThreadIsUploadedAtTheNextStart() throws Exception {
        TestHost.profile();
        start();
        CrashHandler crashes = Base.getCrashHandler();
        assertFalse(crashes.hasCrashes());
        // The uncaught exception goes to the app's crash handler. Join makes sure it has been
        // handled before the check.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker crashed");
        });
        worker.start();
        worker.join();
        assertTrue("the crash is kept in a file", crashes.hasCrashes());

        // The second start must send the stored crash and delete its file.
        start();
        assertFalse("the file is gone once uploaded", crashes.hasCrashes());
        List<Map<String, String>> uploaded = server.crashes();
        // The most recent upload is checked. Its crashtype is the exception's simple class name,
        // and its content carries the message.
        Map<String, String> report = uploaded.get(uploaded.size() - 1);
        assertEquals("IllegalStateException", report.get("crashtype"));
        assertTrue(report.get("content").contains("worker crashed"));
    }
}
