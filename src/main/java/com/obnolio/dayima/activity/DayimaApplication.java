/*
 * Keeps the running Application in a static field from onCreate on, so code without a Context can
 * reach the application context.
 */
package com.obnolio.dayima.activity;

import android.app.Application;
import android.content.Context;

public class DayimaApplication extends Application {
    private static DayimaApplication instance;

    public static DayimaApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
