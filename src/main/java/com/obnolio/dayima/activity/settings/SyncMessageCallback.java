/*
 * Handler callback for sync results in arg1. Code 1 dismisses the progress dialog. Code 7 reports
 * a network error through the screen's ProgressCallback, completes it and dismisses the dialog.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.util.AppUtils;

final class SyncMessageCallback implements Handler.Callback {
    final SetOnlineSync sync;

    SyncMessageCallback(SetOnlineSync sync) {
        this.sync = sync;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean ret = true;
        if (msg.arg1 == 1) {
            SetOnlineSync.getProgressDialog(this.sync).dismiss();
        } else {
            if (msg.arg1 == 7) {
                ProgressCallback callback = sync.getSyncClient();
                callback.onError(AppUtils.getStringById(R.string.dayima_online_sync_health_network));
                // The callback is completed before the dialog closes, which matches the success
                // path.
                callback.onComplete(null);
                SetOnlineSync.getProgressDialog(this.sync).dismiss();
            }
            // Any code other than 1, including 7, returns false, so the Handler goes on to its own
            // handleMessage.
            ret = false;
        }
        
        return ret;
    }
}
