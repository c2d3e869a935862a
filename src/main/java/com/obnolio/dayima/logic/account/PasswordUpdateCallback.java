/*
 * Final step after the server accepted a password change: stores the new password and nick,
 * removes the initial-password key, then starts the optional e-mail binding and reports success.
 */
package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONObject;

final class PasswordUpdateCallback implements JsonCallback {
    final NickUpdateCallback owner;
    private final String newPsw;
    private final String nickValue;


    PasswordUpdateCallback(NickUpdateCallback owner, String newPsw, String nickValue) {
        this.owner = owner;
        this.newPsw = newPsw;
        this.nickValue = nickValue;
    }


    @Override
    public final void onReceived(JSONObject message) {
        //nothing
    }


    @Override
    public final void onSuccess(JSONObject data) {
        
        Prefs.put("user_password", newPsw);
        Prefs.put("user_nick", nickValue);
        // With this key removed, the initial-password check in NickUpdater.updateNick no longer
        // compares against the old initial value.
        Prefs.remove("user_password_init");
        // The new password just stored is the one bindEmail sends, not the previous stored one.
        owner.owner.bindEmail(newPsw);
        owner.owner.notifySuccess(AppUtils.getStringById(R.string.modify_pass_success));

    }
}
