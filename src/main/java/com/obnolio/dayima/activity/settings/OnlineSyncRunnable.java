/*
 * Background job that runs a manual sync for SetOnlineSync. It pings the server, starts
 * SyncManager, and polls the pending count until it reaches 2; then it refreshes the main page and
 * reports success. Progress text goes through the screen's ProgressCallback. The end state is
 * posted to the screen's handler as arg1 1 for done or 7 for a network failure, which are the
 * codes SyncMessageCallback reacts to.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.net.api.ApiClient;

import org.json.JSONObject;

final class OnlineSyncRunnable implements Runnable {
    final SetOnlineSync sync;

    OnlineSyncRunnable(SetOnlineSync sync) {
        this.sync = sync;
    }

    @Override
    public final void run() {
        //开始同步
        ProgressCallback callback = this.sync.getSyncClient();
        callback.onMessage(AppUtils.getStringById(R.string.dayima_online_sync_health_ping));
        boolean networkGood = true;
        // A null reply, a non-zero errno or any exception during the ping all count as a bad
        // network.
        try {
            JSONObject result = ApiClient.request("app", "ping");
            if (result == null || result.getInt("errno") != 0) {
                networkGood = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            networkGood = false;
        }
        if (!networkGood) {
            //网络出错
            Message msg = this.sync.handler.obtainMessage();
            msg.arg1 = 7;
            this.sync.handler.sendMessage(msg);
            // Returning here skips the sync entirely; the handler message is the only signal of
            // the failure.
            return;
        }

        //开始下载
        callback.onMessage(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.dayima_online_sync_health_download))).append("(0/2)").toString());
        SyncManager.getInstance().startSync(false);
        int ticks = 0;
        while(true) {
            int status = SyncManager.getInstance().getPendingCount();
            // Polls once a second until the count reaches 2 or 300 polls have passed, about five
            // minutes; the timeout reports the error as a failed ping does. The label shows count/2.
            if(status < 2 && (ticks++) < 300) {
                try {
                    callback.onMessage(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.dayima_online_sync_health_download))).append("(").append(status).append("/2)").toString());
                    Thread.sleep(1000);
                } catch(InterruptedException e){}                
            } else if (status < 2) {
                Message msg = this.sync.handler.obtainMessage();
                msg.arg1 = 7;
                this.sync.handler.sendMessage(msg);
                return;
            } else {
                break;
            }
        }

        // Success is reported to the callback before arg1 1 is posted. Code 1 is the one on which
        // SyncMessageCallback dismisses the progress dialog, so the final text is set before the
        // dialog closes.
        sync.showLastUpdate();
        //刷新主界面
        MainPageActivity.refreshCalendarAndStat();

        //刷新成功
        callback.onSuccess(AppUtils.getStringById(R.string.dayima_online_sync_success_text), null);
        callback.onComplete(null);

        Message msg = this.sync.handler.obtainMessage();
        msg.arg1 = 1;
        this.sync.handler.sendMessage(msg);
        MainPageActivity.markNeedsRefresh();
    }
}
