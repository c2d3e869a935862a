/*
 * Posted to the UI thread by LauncherTask; starts MainPageActivity, then finishes the launcher so
 * that back does not return to it.
 */
package com.obnolio.dayima.activity.core;

import android.content.Intent;

import com.obnolio.dayima.activity.MainPageActivity;

final class MainPageOpenRunnable implements Runnable {
    final Launcher launcher;

    MainPageOpenRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        launcher.startActivity(new Intent(launcher, MainPageActivity.class));
        launcher.finish();
    }
}
