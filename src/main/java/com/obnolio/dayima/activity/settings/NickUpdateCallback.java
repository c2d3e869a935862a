/*
 * Handles the server reply to a nickname change. An error reply shows the server's errdesc as a
 * toast. A success reply stores the nickname under user_nick, shows a confirmation, refreshes the
 * main page and closes the SetUsername screen.
 */
package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

final class NickUpdateCallback implements JsonCallback {
    final UsernameSaveClickListener parent;
    private final String nick;
    NickUpdateCallback(UsernameSaveClickListener parent, String nick) {
        this.parent = parent;
        this.nick = nick;
    }

    @Override
    public final void onReceived(JSONObject json) {
        try {
            // Only a non-zero errno is acted on here; a JSON parse failure is printed and ignored.
            if (json != null && json.getInt("errno") != 0) {
                this.parent.username.showToast(json.getString("errdesc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        if (json != null && json.getInt("errno") == 0) {
            // The saved nickname is the one captured when the request was sent, not a value read
            // back from the reply.
            Prefs.put("user_nick", this.nick);
            this.parent.username.showToast(AppUtils.getStringById(R.string.dayima_more_settype_success_username_remind));
            MainPageActivity.refreshIndex();
            this.parent.username.finish();
        }
    }
}
