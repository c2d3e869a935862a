/*
 * Sends a typed nickname to the server as a POST to user/updatenick after rejecting empty input;
 * NickUpdateCallback applies the reply.
 */
package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.PostJsonRequestTask;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class NickUpdater implements TextResultCallback {
    final AccountManage accountManage;

    NickUpdater(AccountManage _accountManage) {
        this.accountManage = _accountManage;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        // Empty text shows an error and sends nothing; whitespace-only text is not trimmed and is
        // sent as is.
        if (result.length() == 0) {
            AppUtils.printObject(AppUtils.getStringById(R.string.error_nick_cannot_empty));
            return;
        }
        List<BasicNameValuePair> ps = new ArrayList<>();
        ps.add(new BasicNameValuePair("nick", result));
        // The callback receives the nick so it can store it after a successful reply.
        PostJsonRequestTask task = new PostJsonRequestTask(new NickUpdateCallback(this, result));
        task.execute("user", "updatenick", ps);
    }
}
