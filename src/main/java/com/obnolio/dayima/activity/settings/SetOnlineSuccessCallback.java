/*
 * Progress callback that, after the base success handling, refreshes the main page calendar and
 * closes the SetOnline screen. It returns the base result unchanged.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.ProgressCallback;

final class SetOnlineSuccessCallback extends ProgressCallback {
    final SetOnline online;

    SetOnlineSuccessCallback(SetOnline online, String text, Context context) {
        super(text, context);
        this.online = online;
    }

    @Override
    public final boolean onSuccess(Object result, String type) {
        boolean retval = super.onSuccess(result, type);
        // The refresh and the finish happen only after the base handler has returned.
        MainPageActivity.refreshCalendar();
        online.finish();
        return retval;
    }
}
