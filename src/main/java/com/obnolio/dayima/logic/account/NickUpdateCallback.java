/*
 * Handles the server's success reply to the nick update and decides whether a password change must
 * follow. With a non-empty new password it posts the old and new passwords to user/updatepassword
 * and hands that reply to PasswordUpdateCallback, so the nick is saved locally only after the
 * second call succeeds. Without one it stores the nick, starts the optional e-mail binding and
 * reports success through NickUpdater.
 */
package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class NickUpdateCallback implements JsonCallback {
    final NickUpdater owner;
    private final String newPsw;
    private final String oldNick;
    private final String nickValue;


    NickUpdateCallback(NickUpdater owner, String newPsw, String oldNick, String nickValue) {
        this.owner = owner;
        this.newPsw = newPsw;
        this.oldNick = oldNick;
        this.nickValue = nickValue;
    }


    @Override
    public final void onReceived(JSONObject message) {
        //nothing
    }


    @Override
    public final void onSuccess(JSONObject data) {
        // An empty newPsw means a nick-only change, so the second request is skipped.
        if (newPsw.length() > 0) {// 密码拼接；

            List<NameValuePair> formData = new ArrayList<NameValuePair>();
            // When the caller gives no old password, the one stored under user_password is sent
            // instead, so an empty oldNick argument sends the saved password as "old".
            formData.add(new BasicNameValuePair("old", oldNick.length() > 0 ? oldNick : Prefs.getString("user_password")));
            formData.add(new BasicNameValuePair("new", newPsw));

            if (Base.remindEnabled && !data.has("newlv") && !data.has("newcredit")) {
                data.has("newmuffin");
            }
            
            UrlEncodedFormEntity entity = null;
            try {
                entity = new UrlEncodedFormEntity(formData, "utf-8");
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            }
            

            // Errors of the password request go through this handler's owner chain to
            // NickUpdater.finish, the same path as nick errors.
            new NickUpdateResponseHandler(this, new PasswordUpdateCallback(this, newPsw, nickValue)).execute("user", "updatepassword", entity);

        } else {

            // Nick-only path: the nick is stored only after the server accepted it, and the stored
            // password is reused for the optional e-mail binding.
            Prefs.put("user_nick", nickValue);
            owner.bindEmail(Prefs.getString("user_password"));
            owner.notifySuccess(AppUtils.getStringById(R.string.modify_success));

        }

    }
    
}
