/*
 * Launch screen shown before the main page. onCreate registers it with Base. When a stored
 * "advert_url" image loads from ImageCache, it posts a ViewSizingRunnable with the splash view and
 * the bitmap. Each onResume records analytics and starts a LauncherTask on a new thread, and the
 * back key is swallowed.
 */
package com.obnolio.dayima.activity.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.b.a.a.a_2;
import com.obnolio.dayima.imagecache.ImageCache;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.lang.ref.WeakReference;

public class Launcher extends Activity {
    public static WeakReference<Activity> currentLauncher = null;
    /**
     * Weak references to activities keyed by task id, filled by Base.registerActivity; a newer
     * activity in the same task replaces the entry.
     */
    static SparseArray<WeakReference<Activity>> activityRefs = new SparseArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Base.registerActivity(this);
        setContentView(R.layout.activity_launcher);
        String splash = Prefs.getString("advert_url");
        if (!TextUtils.isEmpty(splash)) {
            View view = findViewById(R.id.splash);
            Bitmap bitmap = ImageCache.loadBitmap(splash);
            if (bitmap != null) {
                // post makes the runnable run on the UI thread after onCreate returns.
                view.post(new ViewSizingRunnable(this, view, bitmap));
            }
        }
        a_2.a(this, "YOUR_APP_ID", "YOUR_APP_KEY", "xiaomi");
        a_2.a();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so back does nothing on this screen.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        a_2.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.init();
        Analytics.track(AnalyticsEvent.NORMAL);
        a_2.a(this, "Launcher");
        EventReporter.reportEvent(AnalyticsEvent.NORMAL, this);
        // A new thread starts on every resume, so resuming twice runs LauncherTask twice.
        new Thread(new LauncherTask(this)).start();
    }
}
