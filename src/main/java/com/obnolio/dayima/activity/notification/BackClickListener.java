package com.obnolio.dayima.activity.notification;

import android.app.Activity;
import android.view.View;

/**
 * The screen's own back button, shown when no main page is behind it.
 */
final class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
