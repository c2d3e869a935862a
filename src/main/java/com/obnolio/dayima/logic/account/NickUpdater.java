/*
 * Validates a nick and password change, then starts a chain of server calls: user/updatenick, then
 * user/updatepassword if a new password was given, then user/setEmail if an e-mail was set.
 * NickUpdateCallback and PasswordUpdateCallback write the stored preferences and call back into
 * bindEmail and notifySuccess, while both request task classes send failures to finish. The email
 * field set by register is read later by bindEmail, so it must be in place before updateNick runs.
 */
package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.util.OnceGate;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 修改昵称和密码，在此类中进行。
 * 
 */
public final class NickUpdater{
    
    OnceGate errorTracker = new OnceGate();
    
    NickListener listener;

    String email = "";

    public NickUpdater(NickListener listener) {
        this.listener = listener;

    }
    /**
     * Falls back to a ProgressCallback over the current activity when no listener was given, and
     * keeps it for later calls.
     */
    private NickListener getListener() {
        if (listener == null) {
            listener = new ProgressCallback(AppUtils.getStringById(R.string.alter_memo), Base.currentActivity());
        }
        return listener;

    }


    /**
     * Error path shared by validation failures and request tasks: onError is called only when the
     * gate's tryAcquire returns true, but onComplete is called every time.
     */
    final void finish(Object msg) {
        if (errorTracker.tryAcquire()) {
            getListener().onError(msg);
        }
        getListener().onComplete(msg);
    }

    public final void updateNick(String nickValue, String oldNick, String newPsw, String newPswAgain) {


        String user = Prefs.getString("user_nick");
        String userPsw = Prefs.getString("user_password");
        String userPswInit = Prefs.getString("user_password_init");

        // A new gate per attempt, so the onError check in finish starts from a fresh gate and not
        // from one used by an earlier attempt.
        errorTracker = new OnceGate();
        // Checks run in order and the first failure ends the update; e.g. with no stored nick and
        // an empty nickValue the "input account" text wins over the empty-nick text.
        if (user.length() == 0 && nickValue.length() == 0) {

            finish(AppUtils.getStringById(R.string.register_input_account));

        } else if (nickValue.length() <= 0) {

            finish(AppUtils.getStringById(R.string.memo_not_null));

        } else if (userPsw.equals(userPswInit) && newPsw.length() == 0) {

            finish(AppUtils.getStringById(R.string.hint_input_psw));

        } else if (newPsw.length() > 0 && !newPsw.equals(newPswAgain)) {

            finish(AppUtils.getStringById(R.string.psw_not_match));

        } else {

            List<NameValuePair> formData = new ArrayList<NameValuePair>();
            formData.add(new BasicNameValuePair("nick", nickValue));

            UrlEncodedFormEntity entity = null;
            try {
                entity = new UrlEncodedFormEntity(formData, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String finishTop = AppUtils.getStringById(R.string.ready_to_update);

            // Progress text is shown before the request starts; the outcome arrives through
            // NickUpdateCallback or NickUpdateTask.onError.
            getListener().onMessage(finishTop);

            NickUpdateTask reactor = new NickUpdateTask(this, new NickUpdateCallback(this, newPsw, oldNick, nickValue));
            reactor.execute("user", "updatenick", entity);
        }

    }
    /**
     * Binds an online account: nick, then password (old one defaults to the stored one when it is sent), then e-mail.
     */
    public final void register(String nickValue, String oldPsw, String newPsw, String email) {
        // Stored before updateNick so bindEmail, called after the nick or password step succeeds,
        // can read it; newPsw is passed as its own confirmation, so the mismatch check cannot fail
        // here.
        this.email = email;
        updateNick(nickValue, oldPsw, newPsw, newPsw);
    }

    final void bindEmail(String password) {
        // An empty email, the default, skips the binding.
        if (email.length() > 0) {
            List<NameValuePair> formData = new ArrayList<NameValuePair>();
            formData.add(new BasicNameValuePair("p", password));
            formData.add(new BasicNameValuePair("email", email));
            // No callback is passed, so only a failure of this call reaches the listener, through
            // NickUpdateTask.onError and finish.
            new NickUpdateTask(this, null).execute("user", "setEmail", formData);
        }
    }

    /**
     * Reports success and then completion; unlike finish it does not consult errorTracker.
     */
    final void notifySuccess(Object msg) {
        getListener().onSuccess(msg, null);
        getListener().onComplete(msg);
    }
}
