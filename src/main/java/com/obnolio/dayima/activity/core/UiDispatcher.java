package com.obnolio.dayima.activity.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI thread from any thread.
 */
public final class UiDispatcher {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void dispatch(Runnable runnable) {
        handler.post(runnable);
    }
}
