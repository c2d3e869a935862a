/*
 * Reacts to a successful login: it closes the login screen and opens the main page. It then calls
 * the static login listener held by DayimaLoginActivity and clears it. Finally it hands the result
 * to the base progress callback.
 */
package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.util.AppUtils;

public final class DayimaLoginCallback extends ProgressCallback {
    final DayimaLoginActivity activity;

    public DayimaLoginCallback(DayimaLoginActivity activity) {
        // The base callback gets the login hint text and the activity as its context.
        super(AppUtils.getStringById(R.string.dayima_login_hint), activity);
        this.activity = activity;
    }

    @Override
    public final boolean onSuccess(Object result, String type) {
        try {
            this.activity.finish();
            this.activity.openActivity(MainPageActivity.class);
            // The listener is cleared right after it is called, so each registration fires at most
            // once.
            if (DayimaLoginActivity.loginListener != null) {
                DayimaLoginActivity.loginListener.onDone();
                DayimaLoginActivity.setLoginListener(null);
            }
        } catch (Exception e) {
            // Any failure in these steps is logged, and the code still falls through to the base
            // handler, whose result is returned.
            AppUtils.logError("LINE2", e);
        }
        return super.onSuccess(result, type);
    }
}
