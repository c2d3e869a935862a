/*
 * Background login sequence run on the TaskHub pool. It checks that both fields are non-empty,
 * pings app/ping, optionally waits for pending data to sync, then calls LoginManager.doLogin.
 * Failures before doLogin are posted to the manager's handler as code 2 (empty input) or 7 (ping
 * failed), while progress text goes straight to the listener.
 */
package com.obnolio.dayima.logic.login;

import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.util.OnceGate;
import com.obnolio.dayima.net.api.ApiClient;

import org.json.JSONObject;

final class LoginTask implements Runnable {
    
    private final boolean autoSync;
    private final String  username;
    private final String  password;
    final LoginManager    owner;

    
    LoginTask(LoginManager owner, String username, String password, boolean autoSync) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.autoSync = autoSync;
    }

    
    @Override
    public final void run() {
        try {
            // Fields are copied to locals that shadow them; the rest of run uses only these
            // locals.
            LoginManager owner = this.owner;
            String username = this.username;
            String password = this.password;
            boolean autoSync = this.autoSync;
            // A fresh gate for each attempt, so finish decides onError from a new gate rather than
            // one used by an earlier login.
            owner.errorTracker = new OnceGate();
            if (username.length() > 0 && password.length() > 0) {

                owner.showMessage(AppUtils.getStringById(R.string.login_upgrade));


                boolean pingOk = false;
                try {
                    // Any exception or a non-zero errno leaves pingOk false, which is reported as
                    // code 7.
                    JSONObject jobject = ApiClient.request("app", "ping");
                    if (jobject != null && jobject.getInt("errno") == 0) {
                        pingOk = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

                if (pingOk) {// 如果服务状态正常，则将未同步的数据进行同步然后用户登录
                    if (autoSync) {

                        owner.showMessage(AppUtils.getStringById(R.string.sync_info) + "(0/2)");
                        // Polled once per second for up to 301 checks; the login goes ahead even
                        // if the count never reaches 2, e.g. after about 300 seconds with the
                        // count stuck at 1.
                        SyncManager.getInstance().startSync(true);
                        // 最多等待300次，直到同步进度达到2
                        int tries = 0;
                        while (true) {
                            int count = SyncManager.getInstance().getPendingCount();
                            if (count >= 2 || tries++ >= 300) {
                                break;
                            }
                            try {

                                owner.showMessage(AppUtils.getStringById(R.string.sync_info) + "(" + count + "/2)");
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                        // Runs whether or not the wait ended because the sync reached 2.
                        owner.doLogin(username, password);


                    } else {
                        owner.doLogin(username, password);

                    }

                } else {

                    Message msg1 = owner.handler.obtainMessage();
                    msg1.what = 7;
                    owner.handler.sendMessage(msg1);
                }
            } else {
                // Empty username or password skips the ping and posts code 2, the "input account"
                // hint.
                Message msg1 = owner.handler.obtainMessage();
                msg1.what = 2;
                owner.handler.sendMessage(msg1);
            }
        } catch (Exception e) {

        }
    }
}
