/*
 * Runs an account login on a worker thread and reports to a LoginListener. login queues a
 * LoginTask on the TaskHub pool; the task calls doLogin, which posts to user/login, fetches
 * user/getinfo, and on success saveLoginData rewrites the settings database, clears the events and
 * useranswer tables and waits for a sync before reporting success. Results travel as handler
 * messages with codes that LoginMessageHandler turns into listener calls on the handler's thread:
 * 1 success, 2, 3, 4 and 7 fixed errors, 5 progress, any other code with an object a server error
 * text. Progress from the wait loops is sent straight to the listener from the worker thread.
 */
package com.obnolio.dayima.logic.login;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.util.OnceGate;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录，在此类中进行。
 * 
 */
public final class LoginManager {
    LoginListener listener;
    /**
     * Bound to the looper of the thread that constructs the manager, so that thread must have one;
     * messages sent from the worker are handled there.
     */
    Handler handler = new Handler(new LoginMessageHandler(this));

    /**
     * Replaced by LoginTask at the start of every attempt; finish reads it to decide whether
     * onError is called.
     */
    OnceGate errorTracker = new OnceGate();

    public LoginManager(LoginListener listener) {
        this.listener = listener;

    }


    /**
     * Lazily creates a ProgressCallback over the current activity; any exception while doing so is
     * swallowed and listener stays null.
     */
    final LoginListener getListener() {
        if (listener == null) {
            try {
                listener = new ProgressCallback(AppUtils.getStringById(R.string.login_title), Base.currentActivity());

            } catch (Exception e) {
            }

        }
        return listener;

    }


    /**
     * Called by LoginMessageHandler for every error code: onError only when the gate's tryAcquire
     * returns true, onComplete every time.
     */
    final void finish(Object msg) {
        if (errorTracker.tryAcquire()) {
            getListener().onError(msg);
        }
        getListener().onComplete(msg);
    }

    /**
     * Also called directly from the worker thread during the sync wait loops, not only through the
     * handler.
     */
    final void showMessage(String message) {
        getListener().onMessage(message);
    }


    /**
     * Returns at once; the network work and all reporting happen asynchronously through LoginTask.
     */
    public final void login(final String username, final String password, final boolean autoSync) {
        TaskHub.getThreadPool().execute(new LoginTask(this, username, password, autoSync));
    }


    /**
     * Runs on the worker thread and blocks it for the two requests and, on success, the whole sync
     * wait in saveLoginData.
     */
    final void doLogin(final String username, final String password) {
        Message msg = handler.obtainMessage();
        // Code 5 shows the "updating login info" progress text before the network calls start.
        msg.what = 5;
        handler.sendMessage(msg);

        List<NameValuePair> formData = new ArrayList<NameValuePair>();
        formData.add(new BasicNameValuePair("username", username));
        formData.add(new BasicNameValuePair("password", password));

        UrlEncodedFormEntity entity = null;
        try {
            entity = new UrlEncodedFormEntity(formData, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject json = ApiClient.requestWithEntity("user", "login", entity);
            // Both calls must return errno 0; a failed getinfo after a good login is reported as
            // code 3, the general login failure.
            if (json != null && json.getInt("errno") == 0) {
                JSONObject data = ApiClient.request("user", "getinfo");
                if (data != null && data.getInt("errno") == 0) {
                    saveLoginData(username, password, data);
                    // Reads back the uid that saveLoginData just wrote under user_id; a parse
                    // failure lands in the catch below and is reported as code 3.
                    Analytics.setCustomDimension(Integer.parseInt(Prefs.getString("user_id")));
                } else {
                    Message errorMsg = handler.obtainMessage();
                    errorMsg.what = 3;
                    handler.sendMessage(errorMsg);
                }
            } else if (json != null && json.get("errdesc") != null) {
                Message errorMsg = handler.obtainMessage();
                // The server's errdesc travels in msg.obj with what left at 0, which
                // LoginMessageHandler's last branch passes to finish as the error.
                errorMsg.obj = json.get("errdesc");

                handler.sendMessage(errorMsg);
            } else {
                Message errorMsg = handler.obtainMessage();
                errorMsg.what = 3;
                handler.sendMessage(errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message errorMsg = handler.obtainMessage();
            errorMsg.what = 3;
            handler.sendMessage(errorMsg);
        }

    }


    /**
     * Expects the full getinfo reply and unwraps its "data" object first; a missing "data" throws
     * JSONException to doLogin's catch.
     */
    private void saveLoginData(String username, String password, JSONObject data) throws JSONException {
        data = data.getJSONObject("data");
        // Without a uid nothing is stored and the else branch reports code 4, a data error.
        if (!data.isNull("uid")) {
            PeriodDatabase db = null;
            try {
                db = new PeriodDatabase("settings");
                // The account keys and the delete run in one transaction, and
                // setTransactionSuccessful is reached only if all of them succeed before
                // endTransaction in finally.
                db.beginTransaction();
                db.insert(Prefs.toEntry("user_id", data.getInt("uid")));
                db.insert(Prefs.toEntry("user_nick", username));
                db.insert(Prefs.toEntry("user_password", password));
                // Version, time and card-sync markers are reset to 0 for the new account, and
                // every settings key starting with "info" is deleted.
                db.insert(Prefs.toEntry("user_update_version", 0));
                db.insert(Prefs.toEntry("user_update_time", 0));
                db.insert(Prefs.toEntry("user_cards_sync", 0));
                db.delete(new DbQuery(" key like 'info%' ", null));
                db.setTransactionSuccessful();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }

            // 删除events和useranswer表的数据

            DbQuery queryAll = new DbQuery(" 1=1 ", null);
            // Each table is cleared in its own try, so a failure there is only logged and the
            // login still goes on.
            db = null;
            try {
                db = new PeriodDatabase("events", PeriodDatabase.DB_VERSION);
                db.delete(queryAll);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

            queryAll = new DbQuery(" 1=1 ", null);
            db = null;
            try {
                db = new PeriodDatabase("useranswer", PeriodDatabase.DB_VERSION);
                db.delete(queryAll);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

            // Sync is started and then polled once per second; e.g. if the pending count stays 0,
            // checks with tries 0 to 299 sleep and the check at 300 breaks, about 300 seconds in
            // all.
            showMessage(AppUtils.getStringById(R.string.update_info) + "(0/2)");
            SyncManager.getInstance().startSync(false);
            // 最多等待300次，直到同步进度达到2
            int tries = 0;
            while (true) {
                int count = SyncManager.getInstance().getPendingCount();
                if (count >= 2 || tries++ >= 300) {
                    break;
                }
                try {
                    showMessage(AppUtils.getStringById(R.string.update_info) + "(" + count + "/2)");
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Views are refreshed before success is posted; code 1 carries the username in
            // msg.obj, which LoginMessageHandler passes to onSuccess.
            MainPageActivity.refreshAll();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = username;

            handler.sendMessage(msg);
            MainPageActivity.markNeedsRefresh();
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 4;

            handler.sendMessage(msg);
        }

    }


}
