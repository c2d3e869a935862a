/*
 * Shows the held text as a short toast through the application context of a Base, converting it
 * with AppUtils.stringOrNull, and does nothing when that context is null.
 */
package com.obnolio.dayima.activity.core;

import android.widget.Toast;

import com.obnolio.dayima.util.AppUtils;

final class BaseToastRunnable implements Runnable {
    final Base base;
    private final Object text;

    BaseToastRunnable(Base base, Object text) {
        this.base = base;
        this.text = text;
    }

    @Override
    public final void run() {
        if (this.base.getApplicationContext() != null) {
            Toast.makeText(this.base.getApplicationContext(), AppUtils.stringOrNull(this.text), Toast.LENGTH_SHORT).show();
        }
    }
}
