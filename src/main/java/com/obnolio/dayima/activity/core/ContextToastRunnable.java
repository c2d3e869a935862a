/*
 * Shows the held text as a short toast in the given context, converting it with
 * AppUtils.stringOrNull when run; with a null context, run does nothing.
 */
package com.obnolio.dayima.activity.core;

import android.content.Context;
import android.widget.Toast;

import com.obnolio.dayima.util.AppUtils;

final class ContextToastRunnable implements Runnable {
    private final Object text;
    private final Context context;

    ContextToastRunnable(Context context, Object text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final void run() {
        if (this.context != null) {
            Toast.makeText(this.context, AppUtils.stringOrNull(this.text), Toast.LENGTH_SHORT).show();
        }
    }
}
