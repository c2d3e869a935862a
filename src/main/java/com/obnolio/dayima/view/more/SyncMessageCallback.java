/*
 * Handles SyncDataView messages by msg.arg1. Value 1 is consumed with no action, and value 7 makes
 * the view's progress task show the sync_error string and then complete with null.
 */
package com.obnolio.dayima.view.more;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.util.AppUtils;

final class SyncMessageCallback implements Handler.Callback {
    final SyncDataView syncView;

    SyncMessageCallback(SyncDataView sv) {
        syncView = sv;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean result = true;
        switch (msg.arg1) {
            case 1: {
                break;
            }
            case 7: {
                ProgressCallback task = syncView.getSyncTask();
                task.onError(AppUtils.getStringById(R.string.sync_error));
                task.onComplete(null);
                // Returning false, as both 7 and the default case do, lets Handler go on to its
                // own handleMessage for the message.
                result = false;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }
}
