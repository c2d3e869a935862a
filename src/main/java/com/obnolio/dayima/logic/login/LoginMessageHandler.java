/*
 * Turns LoginManager message codes into listener calls on the handler's thread. Code 1 builds the
 * success text from the stored nick and hands the username from msg.obj to onSuccess; codes 2, 3,
 * 4 and 7 end the login through finish with fixed texts; code 5 only updates progress; any other
 * code with a non-null object finishes with that object as the error.
 */
package com.obnolio.dayima.logic.login;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class LoginMessageHandler implements Handler.Callback {

    final LoginManager owner;


    LoginMessageHandler(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            StringBuilder sb = new StringBuilder();

            // Text is the success word, a full-width colon, the stored nick, a space and the login
            // word.
            sb.append(AppUtils.concatAll(AppUtils.concatAll(new Object[]{AppUtils.getStringById(R.string.success)}), "\uff1a",
                    Prefs.getString("user_nick"), " ", AppUtils.getStringById(R.string.login)));

            this.owner.getListener().onSuccess(sb.toString(), msg.obj.toString());
            // Exceptions from onComplete are swallowed here, while onSuccess above is not guarded.
            try {
                this.owner.getListener().onComplete(sb.toString());
            } catch (Exception e) {
                // do nothing
            }

        } else if (msg.what == 2) {
            this.owner.finish(AppUtils.getStringById(R.string.hint_input_account));

        } else if (msg.what == 3) {

            this.owner.finish(AppUtils.getStringById(R.string.login_fail));

        } else if (msg.what == 4) {

            this.owner.finish(AppUtils.getStringById(R.string.login_data_error));
        } else if (msg.what == 5) {

            this.owner.showMessage(AppUtils.getStringById(R.string.update_login_info));


        } else if (msg.what == 7) {

            this.owner.finish(AppUtils.getStringById(R.string.login_fail));
        } else if (msg.obj != null) {
            this.owner.finish(msg.obj);
        }
        // Returning false lets the Handler's own handleMessage run too, which by default does
        // nothing.
        return false;
    }
}
