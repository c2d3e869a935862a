/*
 * Sets the hint text view of SetOnlineSync to the given text. As a Runnable it can be posted to
 * the main thread, where Android views are updated.
 */
package com.obnolio.dayima.activity.settings;

import android.widget.TextView;

import com.obnolio.dayima.tv.R;

final class SetTextRunnable implements Runnable {
    private final CharSequence text;
    final SetOnlineSync sync;
    SetTextRunnable(SetOnlineSync sync, CharSequence text) {
        this.sync = sync;
        this.text = text;
    }

    @Override
    public final void run() {
        ((TextView) this.sync.findViewById(R.id.more_onlinesync_model_Hint_text)).setText(this.text);
    }
}
