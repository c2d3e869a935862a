/*
 * Reads "data" from the level reply and writes "Lv.<lv>" on the level button and "<nick> Lv.<lv>"
 * as the title. For example, lv 3 and nick "a" give "Lv.3" and "a Lv.3".
 */
package com.obnolio.dayima.activity.account;

import android.widget.Button;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the nick and level from user/getlvinfo(my) in the title and on the level button.
 */
final class LevelCallback implements JsonCallback {
    final MyAccountActivity activity;

    LevelCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        // getInt throws when lv is missing, so neither the button nor the title changes. A missing
        // nick only leaves an empty part before the space.
        String level = AppUtils.concatAll("Lv.", data.getInt("lv"));
        ((Button) activity.findViewById(R.id.level)).setText(level);
        activity.setTitleText(AppUtils.concatAll(data.optString("nick"), " ", level));
    }

    @Override
    public final void onReceived(JSONObject json) {
    }
}
