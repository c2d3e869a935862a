/*
 * Handles the JSON reply to a password change made through ModifyPasswordClickListener. An errno
 * of 0 stores the new password under "user_password", shows the success toast and closes the
 * screen held in owner.password; any other errno shows the server's errdesc text. A null reply
 * does nothing in either method.
 */
package com.obnolio.dayima.activity.settings;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码响应处理器
 */
final class RegisterResponseHandler implements JsonCallback {

    /**
     * The password that was sent, kept so it is saved only after the server reports errno 0.
     */
    private final String password;
    final ModifyPasswordClickListener owner;

    RegisterResponseHandler(ModifyPasswordClickListener activity, String register_password) {
        this.owner = activity;
        password = register_password;
    }

    @Override
    public void onSuccess(JSONObject json) throws JSONException {
        if (null != json) {
            if (0 == json.getInt("errno")) {
                Prefs.put("user_password", password);
                owner.password.showToast(AppUtils.getStringById(R.string.edit_password_success));
                owner.password.finish();
            }
        }
    }

    @Override
    public void onReceived(JSONObject json) {
        try {
            if (null != json) {
                if (0 != json.getInt("errno")) {
                    owner.password.showToast(json.getString("errdesc"));
                }
            }
        } catch (JSONException e) {

            // A reply lacking errno or errdesc only prints the stack trace and shows nothing.
            e.printStackTrace();
        }
    }
}
