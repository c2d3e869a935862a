/*
 * Saves a new nickname from the SetUsername form. An empty name shows a reminder. Otherwise the
 * nick is posted to user/updatenick, and the reply goes to NickUpdateCallback, which keeps the
 * same nick to store on success.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.PostJsonRequestTask;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class UsernameSaveClickListener implements View.OnClickListener {
    

    final SetUsername username;
    UsernameSaveClickListener(SetUsername username) {
        this.username = username;
    }

    @Override
    public final void onClick(View v) {
        String nick = this.username.nickText.getText().toString();
        // Only emptiness is checked, so a name of spaces is sent as typed.
        if (nick.length() == 0) {
            this.username.showToast(AppUtils.getStringById(R.string.dayima_more_settype_username_remind));
        } else {
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("nick", nick));
            new PostJsonRequestTask(new NickUpdateCallback(this, nick)).execute("user", "updatenick", params);
        }
    }
}
