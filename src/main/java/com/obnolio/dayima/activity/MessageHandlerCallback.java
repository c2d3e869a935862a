/*
 * Turns the arg1 codes sent by MainPageActivity.followWeiboAccount into user feedback. Codes 1 and
 * 2 show the follow result, and 4 flags a pending follow and starts a Weibo login, after which
 * WeiboAuthListener retries the follow.
 */
package com.obnolio.dayima.activity;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class MessageHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                AppUtils.printObject(AppUtils.getStringById(R.string.weibo_follow_success));
                break;
            case 2:
                AppUtils.printObject(AppUtils.getStringById(R.string.weibo_follow_fail));
                break;
            case 4:
                MainPageActivity.followPending = true;
                MainPageActivity.startWeiboLogin();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
