/*
 * Start-up work for a launcher, done once per launcher. The first run records the launcher in a
 * static weak reference under a class lock. It then uploads any stored crash reports, waits one
 * second and posts MainPageOpenRunnable to the UI thread.
 */
package com.obnolio.dayima.activity.core;

import android.app.Activity;

import com.obnolio.dayima.util.CrashHandler;

import java.lang.ref.WeakReference;

/**
 * Start-up work off the UI thread, then the main page; only the first task of a launcher goes on.
 */
final class LauncherTask implements Runnable {
    final Launcher launcher;

    LauncherTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        synchronized (Launcher.class) {
            // A repeat run for the same launcher returns here, so the main page opens once; a
            // different launcher replaces the reference and goes on.
            if (Launcher.currentLauncher != null && Launcher.currentLauncher.get() == launcher) {
                return;
            }
            Launcher.currentLauncher = new WeakReference<Activity>(launcher);
        }
        CrashHandler crashHandler = Base.getCrashHandler();
        if (crashHandler.hasCrashes()) {
            crashHandler.uploadCrashes();
        }
        try {
            // An interrupt only cuts the pause short; the main page still opens.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        launcher.runOnUiThread(new MainPageOpenRunnable(launcher));
    }
}
