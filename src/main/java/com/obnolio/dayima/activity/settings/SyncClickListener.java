/*
 * Click handler that shows the progress dialog of the SetOnlineSync screen.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class SyncClickListener implements View.OnClickListener {
    SyncClickListener(SetOnlineSync sync) {
        this.sync = sync;
    }

    final SetOnlineSync sync;

    @Override
    public final void onClick(View v) {
        SetOnlineSync.getProgressDialog(this.sync).show();
    }
}
