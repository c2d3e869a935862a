/*
 * Validates the password change form of DayimaModifyPassword. When the new password is non-empty
 * and matches its confirmation, it posts the old and new passwords to the user/updatepassword
 * endpoint, and RegisterResponseHandler handles the reply.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.PostJsonRequestTask;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class ModifyPasswordClickListener implements View.OnClickListener {
    final DayimaModifyPassword password;
    ModifyPasswordClickListener(DayimaModifyPassword password) {
        this.password = password;
    }

    @Override
    public final void onClick(View v) {
        String oldPass = this.password.oldPassword.getText().toString();
        String newPass = this.password.newPassword.getText().toString();
        String confirm = this.password.confirmPassword.getText().toString();
        // The old password is not checked here; it is sent as typed, even when empty.
        if (newPass.length() == 0) {
            this.password.showToast(AppUtils.getStringById(R.string.dayima_more_modify_new_password));
        } else if (newPass.length() > 0 && !newPass.equals(confirm)) {
            this.password.showToast(AppUtils.getStringById(R.string.dayima_more_nomatch_password));
        } else {
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("old", oldPass));
            params.add(new BasicNameValuePair("new", newPass));
            // The handler gets this listener and the new password along with the reply.
            new PostJsonRequestTask(new RegisterResponseHandler(this, newPass)).execute("user", "updatepassword", params);
        }
    }
}
