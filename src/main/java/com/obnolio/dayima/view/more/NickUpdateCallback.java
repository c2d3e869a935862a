/*
 * Handles the server reply to a nickname update. onSuccess saves the new nick, updates the
 * AccountManage nick field, shows a success message and refreshes the index page when errno is 0;
 * onReceived shows the server's errdesc when errno is non-zero.
 */
package com.obnolio.dayima.view.more;

import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

final class NickUpdateCallback implements JsonCallback {
    final NickUpdater parent;
    /**
     * The nick that was sent, kept so it is saved only after the server accepts it.
     */
    private final String nick;

    NickUpdateCallback(NickUpdater _parent, String n) {
        this.parent = _parent;
        this.nick = n;
    }

    @Override // com.obnolio.dayima.extend.JsonCallback
    public final void onSuccess(JSONObject json) throws JSONException {
        // A missing errno makes getInt throw JSONException, which propagates out of onSuccess.
        if (json != null && json.getInt("errno") == 0) {
            Prefs.put("user_nick", this.nick);
            ((TextView) this.parent.accountManage.findViewById(R.id.id_nick)).setText(this.nick);
            AppUtils.printObject(AppUtils.getStringById(R.string.error_nick_update_success));
            MainPageActivity.refreshIndex();
        }
    }

    @Override // com.obnolio.dayima.extend.JsonCallback
    public final void onReceived(JSONObject object) {
        try {
            // Error replies are reported here; a JSON read failure is only logged.
            if (object != null && object.getInt("errno") != 0) {
                AppUtils.printObject(object.getString("errdesc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
