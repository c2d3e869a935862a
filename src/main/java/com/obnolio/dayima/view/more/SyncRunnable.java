/*
 * Runs a manual data sync for SyncDataView and reports progress through the view's
 * ProgressCallback and message handler. It first pings the API; a null reply, non-zero errno or
 * any exception sends a message with arg1 7 and stops. It then starts SyncManager and polls its
 * pending count once a second, showing progress out of 2, until the count reaches 2 or the wait
 * runs out. Success refreshes the sync status and calendar, calls onSuccess and onComplete, sends
 * arg1 1 and marks the main page for refresh.
 */
package com.obnolio.dayima.view.more;

import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.net.api.ApiClient;

import org.json.JSONObject;

final class SyncRunnable implements Runnable {
    final SyncDataView view;

    SyncRunnable(SyncDataView _view) {
        this.view = _view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Counts polling rounds; it also fills the first progress text, which therefore always
        // reads 0/2.
        int count = 0;
        ProgressCallback task = this.view.getSyncTask();
        task.onMessage(AppUtils.getStringById(R.string.sync_requesting));
        try {
            JSONObject result = ApiClient.request("app", "ping");
            if (result == null || result.getInt("errno") != 0) {
                Message msg = this.view.messageHandler.obtainMessage();
                msg.arg1 = 7;
                this.view.messageHandler.sendMessage(msg);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = this.view.messageHandler.obtainMessage();
            msg.arg1 = 7;
            this.view.messageHandler.sendMessage(msg);
            return;
        }
        task.onMessage(String.valueOf(AppUtils.getStringById(R.string.sync_waiting)) + "(" + count + "/" + 2 + ")");
        SyncManager.getInstance().startSync(false);
        // Poll once a second until the sync reports progress 2, for at most about 300 rounds; a
        // timeout reports the sync error
        while (true) {
            // Trace of the limit: count starts at 0 and i takes its old value each round, so i
            // reaches 300 on the 301st round, after 300 one-second sleeps, and that round sends
            // arg1 7.
            int pending = SyncManager.getInstance().getPendingCount();
            if (pending >= 2) {
                break;
            }
            int i = count;
            count++;
            if (i >= 300) {
                Message msg = this.view.messageHandler.obtainMessage();
                msg.arg1 = 7;
                this.view.messageHandler.sendMessage(msg);
                return;
            }
            // An interrupted sleep is ignored; the round still counts and the next poll follows at
            // once.
            try {
                task.onMessage(String.valueOf(AppUtils.getStringById(R.string.sync_waiting)) + "(" + pending + "/" + 2 + ")");
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }
        // Reached only when the pending count is 2 or more.
        this.view.showSyncStatus();
        MainPageActivity.refreshCalendarAndStat();
        task.onSuccess(AppUtils.getStringById(R.string.sync_finished), null);
        task.onComplete(null);
        Message msg = this.view.messageHandler.obtainMessage();
        msg.arg1 = 1;
        this.view.messageHandler.sendMessage(msg);
        MainPageActivity.markNeedsRefresh();
    }
}
