/*
 * Acts as both button listener and request callback. The click copies the adapter's selected id
 * into avatarId and posts it, and onSuccess stores that same id locally and finishes the screen.
 * Keeping the id in a field ties the stored value to what was sent, even if the selection changes
 * while the request runs.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.PostJsonRequestTask;
import com.obnolio.dayima.logic.account.UserInfo;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the chosen card as the avatar (muffin/setavatar) and closes the screen.
 */
final class SaveAvatarClickListener implements View.OnClickListener, JsonCallback {
    final SetAvatarActivity activity;
    private int avatarId;

    SaveAvatarClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        avatarId = activity.adapter.selected;
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("avatar", String.valueOf(avatarId)));
        new PostJsonRequestTask(this).execute("muffin", "setavatar", params);
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        // Stored only here, after a successful reply, so the local id does not change before the
        // server answers.
        UserInfo.setAvatarId(String.valueOf(avatarId));
        activity.finish();
    }

    @Override
    public final void onReceived(JSONObject json) {
    }
}
